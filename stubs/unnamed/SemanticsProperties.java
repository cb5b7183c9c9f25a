// Compile-only: stands in for SemanticsPropertiesKt.$$delegatedProperties (ToggleSettingNode, a library copy the program never
// runs, reads one entry and leaves it unused).
package unnamed;

public final class SemanticsProperties {
    public static final SemanticsProperty[] delegatedProperties = new SemanticsProperty[24];

    private SemanticsProperties() {
    }
}
