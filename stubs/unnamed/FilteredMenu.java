// Compile-only: stands in for foundation's TextContextMenuData (the menu's components after filtering).
package unnamed;

import java.util.List;

public final class FilteredMenu {
    public final List components;

    public FilteredMenu(List components) {
        this.components = components;
    }
}
