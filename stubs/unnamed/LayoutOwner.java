// Compile-only: the owner FilteredIds keeps (a Compose UI owner type); the program never runs it.
package unnamed;

public class LayoutOwner {
}
