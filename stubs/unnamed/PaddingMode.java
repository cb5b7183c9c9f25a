// Compile-only: stands in for kotlinx-datetime's Padding (not on the class path) under the name SpacingToken uses;
// no job reaches it.
package unnamed;

public enum PaddingMode {
    NONE, ZERO, SPACE
}
