// Compile-only: the listener InteractionHandler (a library copy the program never runs) takes; a declared type only.
package unnamed;

public interface InteractionListener {
}
