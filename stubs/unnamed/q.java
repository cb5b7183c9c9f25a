// Compile-only: the extractor function EqualityPredicate calls (a one-argument function under an obfuscated name;
// no caller).
package unnamed;

public interface q {
    Object f(Object value);
}
