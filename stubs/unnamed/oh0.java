// Compile-only: an obfuscated value type CallContinuation holds (a library copy no job reaches).
package unnamed;

public class oh0 {
}
