// Stands in for Compose's Dp (the float value) and Dp equality, under the name LazyListContent (a library copy the program never
// runs) uses.
package unnamed;

public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
