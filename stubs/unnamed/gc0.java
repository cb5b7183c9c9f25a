// Compile-only: stands in for Compose animation-core's AnimationSpec under its obfuscated name, as r92 (SpringSpec, a
// library copy no job reaches) implements it: a = vectorize(converter).
package unnamed;

public interface gc0 {
    VectorizedSpec a(VectorConverter converter);
}
