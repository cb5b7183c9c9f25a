// Compile-only: a library-internal role of ActionHandler that no job reaches; it declares what ActionHandler reads.
package unnamed;

public class TextTriple {
    public Object first;
    public Object second;
    public Object third;
}
