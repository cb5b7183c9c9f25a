// Compile-only: a library base class under its obfuscated name, as CloseableWrapper (a library copy no job reaches)
// extends it: j = its one callback.
package unnamed;

public abstract class yf {
    public abstract void j();
}
