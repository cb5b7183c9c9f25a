// Stands in for androidx.collection.MutableIntList under the name FilteredIds uses; hands on to the real list.
package unnamed;

import androidx.collection.MutableIntList;

public final class IntList {
    public final MutableIntList list;

    public IntList(int capacity) {
        this.list = new MutableIntList(capacity);
    }

    public boolean add(int element) {
        return list.add(element);
    }
}
