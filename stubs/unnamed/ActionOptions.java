// Compile-only: a value ForwardingAction, a library copy the program never runs, captures and passes on.
package unnamed;

public interface ActionOptions {
}
