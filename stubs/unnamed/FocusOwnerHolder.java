// Compile-only: stands in for Compose UI's Owner (its focusOwner) in FocusLookupAction, a library copy the program never runs.
package unnamed;

public interface FocusOwnerHolder {
    Object getFocusOwner();
}
