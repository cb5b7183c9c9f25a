// Compile-only: an entry with an int value that SortComparator kind 12 orders; the program never runs it.
package unnamed;

public class IntHolder {
    public int value;
}
