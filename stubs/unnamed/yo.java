// Compile-only: the character buffer HexParser.throwInvalidDigit reports (a Ktor text builder under an obfuscated
// name); no job reaches it.
package unnamed;

public interface yo extends CharSequence {
}
