// Compile-only: stands in for kotlinx-datetime's Padding (not on the class path) under the name SpacingToken uses;
// the program never runs it.
package unnamed;

public enum PaddingMode {
    NONE, ZERO, SPACE
}
