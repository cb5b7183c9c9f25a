// Compile-only: stands in for Compose UI's semantics Role in ToggleSettingNode (a library copy the program never runs).
package unnamed;

public class SettingStyle {
}
