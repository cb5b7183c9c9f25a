// Compile-only: the base of TaggedType (a library name/tag pair, unidentified) that the program never runs; it keeps the
// name and tag TaggedType passes on.
package unnamed;

public class NamedByte {
    public final String name;
    public final byte tag;

    public NamedByte(String name, byte tag) {
        this.name = name;
        this.tag = tag;
    }
}
