// Compile-only: the library base class BaseFeature, a library copy the program never runs, extends without adding anything.
package unnamed;

public abstract class ComponentBase {
}
