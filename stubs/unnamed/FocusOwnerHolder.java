// Compile-only: stands in for Compose UI's Owner (its focusOwner) in FocusLookupAction, a library copy no job reaches.
package unnamed;

public interface FocusOwnerHolder {
    Object getFocusOwner();
}
