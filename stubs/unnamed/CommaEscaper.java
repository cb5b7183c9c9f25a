// Compile-only: stands in for kotlinx-datetime's format builder (not on the class path) for SerializerFactory kind
// 22, which the program never runs.
package unnamed;

public final class CommaEscaper {
    public final Object target;

    public CommaEscaper(Object target) {
        this.target = target;
    }

    public Object build() {
        throw new UnsupportedOperationException("compile-only role");
    }
}
