// Stands in for a library object made by a merged class's kind (CatalogStore kind 5, a role no job reaches).
package unnamed;

public final class TaggedObject {
    public final byte kind;

    public TaggedObject(byte kind) {
        this.kind = kind;
    }
}
