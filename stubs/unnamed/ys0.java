// Stands in for kotlin.ranges.IntProgression under its obfuscated name (HexParser iterates it); iteration hands on
// to the real progression.
package unnamed;

import java.util.Iterator;

public abstract class ys0 implements Iterable<Integer> {
    public final kotlin.ranges.IntProgression progression;

    protected ys0(int first, int last, int step) {
        this.progression = new kotlin.ranges.IntProgression(first, last, step);
    }

    @Override
    public Iterator<Integer> iterator() {
        return new zs0(progression);
    }
}
