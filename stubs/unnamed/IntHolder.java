// Compile-only: an entry with an int value that SortComparator kind 12 orders; no job reaches it.
package unnamed;

public class IntHolder {
    public int value;
}
