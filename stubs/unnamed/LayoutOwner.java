// Compile-only: the owner FilteredIds keeps (a Compose UI owner type); no job reaches it.
package unnamed;

public class LayoutOwner {
}
