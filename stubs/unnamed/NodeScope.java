// Compile-only: a library-internal role of ActionHandler that the program never runs; it declares what ActionHandler reads.
package unnamed;

public class NodeScope {
    public Node node;

    public void provide(Object key, Object value) {
        throw new UnsupportedOperationException("compile-only role");
    }

    public static class Node {
        public Owner owner;
    }

    public static class Owner {
        public void dispatch(Object phase, Object task) {
            throw new UnsupportedOperationException("compile-only role");
        }
    }
}
