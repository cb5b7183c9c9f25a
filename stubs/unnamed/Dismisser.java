// Compile-only: stands in for the menu dismiss callback SwitchAction (a library copy the program never runs) runs.
package unnamed;

public class Dismisser {
    public static void dismiss(Dismisser dismisser) {
        throw new UnsupportedOperationException();
    }
}
