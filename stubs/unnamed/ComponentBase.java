// Compile-only: the library base class BaseFeature, a library copy no job reaches, extends without adding anything.
package unnamed;

public abstract class ComponentBase {
}
