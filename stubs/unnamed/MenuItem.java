// Compile-only: stands in for foundation's TextContextMenuComponent (an item of a text context menu; a library copy
// the program never runs).
package unnamed;

public class MenuItem {
}
