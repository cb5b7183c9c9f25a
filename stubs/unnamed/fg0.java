package unnamed;

import kotlin.jvm.functions.Function3;

/** Stands in for Kotlin's Function3 under its obfuscated name (method `d`). */
public interface fg0 extends Function3 {
    Object d(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return d(first, second, third);
    }
}
