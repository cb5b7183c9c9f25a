// Compile-only: the obfuscated caller frame ProcessContinuation is built on (a library copy no job reaches); a
// Continuation.
package unnamed;

public interface sx extends kotlin.coroutines.Continuation<Object> {
}
