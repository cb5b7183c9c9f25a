// Stands in for kotlin.random.Random (its default instance) as the code uses it: javaRandom() = asJavaRandom().
package unnamed;

import kotlin.random.Random;

public final class PlatformRandom {
    private final Random random;

    public PlatformRandom(Random random) {
        this.random = random;
    }

    public java.util.Random javaRandom() {
        return kotlin.random.PlatformRandomKt.asJavaRandom(random);
    }
}
