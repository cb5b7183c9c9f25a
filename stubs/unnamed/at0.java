// Stands in for kotlin.ranges.IntRange (first, last, step) under its obfuscated name.
package unnamed;

public final class at0 extends ys0 {
    public at0(int first, int last, int step) {
        super(first, last, step);
    }
}
