// Stands in for Kotlin's run(block) under the name the code uses: calls the block and returns its result.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Hooks {
    private Hooks() {
    }

    public static Object run(Function0<?> block) {
        return block.invoke();
    }
}
