// Stands in for a library object made by a merged class's kind (CatalogStore kind 5, a role the program never runs).
package unnamed;

public final class TaggedObject {
    public final byte kind;

    public TaggedObject(byte kind) {
        this.kind = kind;
    }
}
