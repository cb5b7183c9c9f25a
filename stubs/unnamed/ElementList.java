// Compile-only: the list of a kotlinx-datetime format's fields as InterpretErrorMessage, a library copy the program never
// runs, reads it (items are ElementInfo).
package unnamed;

import java.util.List;

public final class ElementList {
    public List items;
}
