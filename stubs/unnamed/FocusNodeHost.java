// Compile-only: the node FocusLookupAction (a library copy the program never runs) reads; it declares what that file reads.
package unnamed;

public abstract class FocusNodeHost {
    public Object currentValue;
    public FocusNode focusNode;
}
