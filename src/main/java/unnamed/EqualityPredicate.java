/*
 * Tests objects by applying extractor to each one and comparing the outcome with a fixed expected
 * value; two nulls count as equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EqualityPredicate implements ValuePredicate {
    public final Object expected;
    public final Function1 extractor;

    public EqualityPredicate(final Object expected, final Function1 extractor) {
        this.expected = expected;
        this.extractor = extractor;
    }

    @Override
    public final boolean test(Object o) {
        // Passes when the extracted value equals expected under Intrinsics.areEqual.
        return Intrinsics.areEqual(this.extractor.invoke(o), this.expected);
    }
}
