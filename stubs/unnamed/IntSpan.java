// Stands in for kotlin.ranges.IntRange under the name MatchGroups uses, with first as a field (the real IntRange is
// final, so this extends its base, the real IntProgression).
package unnamed;

public class IntSpan extends kotlin.ranges.IntProgression {
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);
    public final int first;

    public IntSpan(int first, int last, int step) {
        super(first, last, step);
        this.first = first;
    }
}
