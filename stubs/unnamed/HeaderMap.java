// Compile-only: stands in for Ktor's Headers (StringValues) as EmptyHeaders, a Ktor copy the program never runs, implements
// it: names, the values of a name, emptiness.
package unnamed;

import java.util.List;
import java.util.Set;

public interface HeaderMap {
    Set names();

    List get(String name);

    boolean isEmpty();
}
