// Compile-only: the value ModifierValueElement hands to its node (a library copy the program never runs); a declared type only.
package unnamed;

public class ModifierValue {
}
