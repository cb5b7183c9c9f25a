// Compile-only: stands in for kotlin.UShortArray (the box over its storage) as UShortArraySerializer, a
// kotlinx.serialization copy the program never runs, reads it.
package unnamed;

public final class UShortArrayBox {
    public final short[] storage;

    public UShortArrayBox(short[] storage) {
        this.storage = storage;
    }
}
