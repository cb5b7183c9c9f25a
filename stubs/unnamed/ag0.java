package unnamed;

/** Stands in for Kotlin's Function1 under its obfuscated name: the lambdas cast to it implement it. */
public interface ag0 extends kotlin.jvm.functions.Function1 {
}
