// Compile-only: a group of header entries that HeaderList, a library copy no job reaches, flattens.
package unnamed;

import java.util.ArrayList;

public class HeaderGroup extends Entry {
    public final ArrayList items = new ArrayList();
}
