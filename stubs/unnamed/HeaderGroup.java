// Compile-only: a group of header entries that HeaderList, a library copy the program never runs, flattens.
package unnamed;

import java.util.ArrayList;

public class HeaderGroup extends Entry {
    public final ArrayList items = new ArrayList();
}
