// Compile-only: the listener interface AbstractListener implements (a library copy the program never runs); it declares no
// members.
package unnamed;

public interface Callback2 {
}
