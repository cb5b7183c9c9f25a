// Compile-only: a library-internal role of ActionHandler that the program never runs; it declares what ActionHandler reads.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CollectionState {
    public boolean failedPlacement;
    public final List<Object> items = new ArrayList<>();
}
