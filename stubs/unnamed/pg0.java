package unnamed;

/** Stands in for Kotlin's function-reference base (kotlin.jvm.internal.FunctionBase) under its obfuscated name. */
public interface pg0 extends kotlin.jvm.internal.FunctionBase {
}
