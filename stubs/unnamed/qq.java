// Compile-only: a library type under its obfuscated name; PlatformSelector, a library copy no job reaches, picks one
// of its two implementations (kp0, ro0).
package unnamed;

public abstract class qq {
}
