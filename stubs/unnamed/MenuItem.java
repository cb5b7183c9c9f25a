// Compile-only: stands in for foundation's TextContextMenuComponent (an item of a text context menu; a library copy
// no job reaches).
package unnamed;

public class MenuItem {
}
