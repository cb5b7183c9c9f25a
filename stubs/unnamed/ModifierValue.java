// Compile-only: the value ModifierValueElement hands to its node (a library copy no job reaches); a declared type only.
package unnamed;

public class ModifierValue {
}
