// Compile-only: one header entry of HeaderList, a library copy no job reaches.
package unnamed;

public class Header extends Entry {
}
