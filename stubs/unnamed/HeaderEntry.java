// Compile-only: an entry DelegatingHandle adds to its HeaderList (a library copy no job reaches).
package unnamed;

public abstract class HeaderEntry extends Entry {
}
