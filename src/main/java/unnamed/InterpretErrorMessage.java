/*
 * Lazily builds a parse-failure message for use as a Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InterpretErrorMessage implements Function0 {
    public final int $index;
    public final String $input;
    public final ExpectedType $kType;
    public final ElementList $list;

    public InterpretErrorMessage(String input, ElementList list, int index, ExpectedType kType) {
        this.$input = input;
        this.$list = list;
        this.$index = index;
        this.$kType = kType;
    }

    /**
     * Combines the raw input, the name of the list element at index, and the expected type's own
     * description, in that order.
     */
    @Override
    public final Object invoke() {
        return "Can not interpret the string '" + this.$input + "' as " + ((ElementInfo) this.$list.items.get(this.$index)).name + ": " + this.$kType.describe();
    }
}
