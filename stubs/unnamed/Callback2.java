// Compile-only: the listener interface AbstractListener implements (a library copy no job reaches); it declares no
// members.
package unnamed;

public interface Callback2 {
}
