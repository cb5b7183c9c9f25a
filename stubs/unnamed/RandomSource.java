// Stands in for kotlin.random.Random.Default under the name the code uses.
package unnamed;

public final class RandomSource {
    public static final PlatformRandom DEFAULT = new PlatformRandom(kotlin.random.Random.Default);

    private RandomSource() {
    }
}
