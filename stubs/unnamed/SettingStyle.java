// Compile-only: stands in for Compose UI's semantics Role in ToggleSettingNode (a library copy no job reaches).
package unnamed;

public class SettingStyle {
}
