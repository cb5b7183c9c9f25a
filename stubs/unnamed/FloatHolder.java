// Stands in for kotlin.jvm.internal.Ref.FloatRef (a captured, mutable float) under the name the code uses.
package unnamed;

public final class FloatHolder {
    public float value;

    public FloatHolder() {
    }

    public FloatHolder(float value) {
        this.value = value;
    }
}
