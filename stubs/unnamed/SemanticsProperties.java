// Compile-only: stands in for SemanticsPropertiesKt.$$delegatedProperties (ToggleSettingNode, a library copy no job
// reaches, reads one entry and leaves it unused).
package unnamed;

public final class SemanticsProperties {
    public static final SemanticsProperty[] delegatedProperties = new SemanticsProperty[24];

    private SemanticsProperties() {
    }
}
