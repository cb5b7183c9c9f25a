// Stands in for androidx.collection's ObjectList.asList() view (kind 0: the read-only view).
package unnamed;

import java.util.AbstractList;

public final class ItemListView extends AbstractList<Object> {
    public final ItemList list;
    public final byte kind;

    public ItemListView(ItemList list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= list.size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + list.size);
        }
        return list.content[index];
    }

    @Override
    public int size() {
        return list.size;
    }
}
