package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Kotlin's Function2 under its obfuscated name (method `e`). */
public interface eg0 extends Function2 {
    Object e(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
