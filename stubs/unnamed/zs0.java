// Stands in for kotlin.ranges.IntProgressionIterator under its obfuscated name: h = hasNext as a field, over the real
// progression's iterator.
package unnamed;

import java.util.Iterator;

public final class zs0 implements Iterator<Integer> {
    private final kotlin.collections.IntIterator iterator;
    public boolean h;

    public zs0(kotlin.ranges.IntProgression progression) {
        this.iterator = progression.iterator();
        this.h = iterator.hasNext();
    }

    public int nextInt() {
        int value = iterator.nextInt();
        h = iterator.hasNext();
        return value;
    }

    @Override
    public boolean hasNext() {
        return h;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
