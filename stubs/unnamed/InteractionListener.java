// Compile-only: the listener InteractionHandler (a library copy no job reaches) takes; a declared type only.
package unnamed;

public interface InteractionListener {
}
