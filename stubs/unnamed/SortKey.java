// Compile-only: an entry with a comparable value that SortComparator's default kind orders; no job reaches it.
package unnamed;

public class SortKey {
    public Comparable value;
}
