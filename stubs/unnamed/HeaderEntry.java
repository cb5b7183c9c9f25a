// Compile-only: an entry DelegatingHandle adds to its HeaderList (a library copy the program never runs).
package unnamed;

public abstract class HeaderEntry extends Entry {
}
