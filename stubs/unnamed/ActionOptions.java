// Compile-only: a value ForwardingAction, a library copy no job reaches, captures and passes on.
package unnamed;

public interface ActionOptions {
}
