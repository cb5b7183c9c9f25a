// Compile-only: an indexed entry SortComparator kinds 5 and 6 order by index; the program never runs them.
package unnamed;

public class IndexHolder {
    public int index;
}
