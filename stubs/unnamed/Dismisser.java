// Compile-only: stands in for the menu dismiss callback SwitchAction (a library copy no job reaches) runs.
package unnamed;

public class Dismisser {
    public static void dismiss(Dismisser dismisser) {
        throw new UnsupportedOperationException();
    }
}
