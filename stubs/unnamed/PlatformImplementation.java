// Compile-only: a library type; PlatformSelector, a library copy no job reaches, picks one of its two
// implementations (PreApi26Implementation, Api26Implementation).
package unnamed;

public abstract class PlatformImplementation {
}
