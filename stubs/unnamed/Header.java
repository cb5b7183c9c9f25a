// Compile-only: one header entry of HeaderList, a library copy the program never runs.
package unnamed;

public class Header extends Entry {
}
