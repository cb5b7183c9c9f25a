// Stands in for androidx.collection's MutableObjectList as the text context-menu copy reads it (content, size, add,
// removeAt, isEmpty, and the cached List view).
package unnamed;

import java.util.Arrays;

public final class ItemList {
    public Object[] content = new Object[16];
    public int size;
    public ItemListView view;

    public boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = element;
        return true;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    public boolean isEmpty() {
        return size == 0;
    }
}
