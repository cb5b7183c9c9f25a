// Compile-only: stands in for kotlin.jvm.internal.Ref.ObjectRef in ResultProducer (a library copy the program never runs).
package unnamed;

public class ResultRef {
    public Object value;

    public ResultRef(byte kind) {
    }
}
