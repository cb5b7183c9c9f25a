package unnamed;

/** Stands in for Kotlin's Function0 under its obfuscated name: the lambdas cast to it implement it. */
public interface pf0 extends kotlin.jvm.functions.Function0 {
}
