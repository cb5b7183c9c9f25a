// Compile-only: a library-internal role of ActionHandler that no job reaches; it declares what ActionHandler reads.
package unnamed;

public interface ElementWrapper extends Element {
}
