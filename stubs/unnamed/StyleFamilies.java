// Compile-only: the default StyleFamily DefaultStyles (a library copy the program never runs) reads.
package unnamed;

public final class StyleFamilies {
    public static final StyleFamily standard = new StyleFamily();

    private StyleFamilies() {
    }
}
