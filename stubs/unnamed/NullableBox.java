// Compile-only: a holder of one nullable value that CommonHelpers.emptyInstance() makes (a library piece the program never
// runs).
package unnamed;

public final class NullableBox {
    public final Object value;

    public NullableBox(Object value) {
        this.value = value;
    }
}
