// Compile-only: the default StyleFamily DefaultStyles (a library copy no job reaches) reads.
package unnamed;

public final class StyleFamilies {
    public static final StyleFamily standard = new StyleFamily();

    private StyleFamilies() {
    }
}
