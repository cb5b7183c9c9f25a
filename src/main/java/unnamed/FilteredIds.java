/*
 * Collects, in child order, the ids of a layout's children that the filter accepts, together with
 * the layout's owner.
 */
package unnamed;

import java.util.List;

public final class FilteredIds {
    public final LayoutOwner owner;
    public final IntList filtered;

    public FilteredIds(Layout layout, IdFilter filter) {
        this.owner = layout.owner;
        List children = Layout.collect(4, layout);
        // Capacity is the full child count, sized for the case where every id passes the filter.
        this.filtered = new IntList(children.size());
        IntList ids = this.filtered;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            Layout child = (Layout) children.get(i);
            if (filter.accept(child.id)) {
                ids.add(child.id);
            }
        }
    }
}
