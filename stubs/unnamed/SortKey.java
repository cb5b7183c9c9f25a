// Compile-only: an entry with a comparable value that SortComparator's default kind orders; the program never runs it.
package unnamed;

public class SortKey {
    public Comparable value;
}
