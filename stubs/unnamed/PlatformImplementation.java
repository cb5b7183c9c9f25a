// Compile-only: a library type; PlatformSelector, a library copy the program never runs, picks one of its two
// implementations (PreApi26Implementation, Api26Implementation).
package unnamed;

public abstract class PlatformImplementation {
}
