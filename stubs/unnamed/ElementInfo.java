// Compile-only: one field of a kotlinx-datetime format (its name) as InterpretErrorMessage, a library copy the program never
// runs, reads it.
package unnamed;

public final class ElementInfo {
    public String name;
}
