// Stands in for kotlin.jvm.internal.Ref.ObjectRef (a captured local) under the name the code uses.
package unnamed;

public final class ValueRef {
    public Object value;

    public ValueRef(int unused) {
    }
}
