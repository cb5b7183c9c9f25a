// Compile-only: an obfuscated session type ProcessContinuation holds (a library copy no job reaches).
package unnamed;

public class vy {
}
