// Compile-only: foundation's TextContextMenuComponent with its key, as TextContextMenuItem (a library copy the program never
// runs) extends it; MenuItem is the same class under the name other copies use.
package unnamed;

public abstract class MenuItemBase extends MenuItem {
    public final Object key;

    public MenuItemBase(Object key) {
        this.key = key;
    }
}
