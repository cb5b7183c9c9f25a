// Stands in for the string concatenation helper R8 outlined (the code's toString bodies): k = a + b + c.
package unnamed;

public final class v2 {
    private v2() {
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }

    // The inlined Updater.set of a node's composite key hash (u).
    public static void u(int hash, UiComposer composer, uf setter, UiComposer sameComposer) {
        Updater.set(setter.setter, composer.composer, hash);
    }
}
