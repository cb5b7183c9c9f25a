// Compile-only: stands in for the KProperty entries of Compose UI's delegated semantics properties (read, unused, by
// ToggleSettingNode, a library copy the program never runs).
package unnamed;

public final class SemanticsProperty {
}
