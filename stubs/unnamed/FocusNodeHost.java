// Compile-only: the node FocusLookupAction (a library copy no job reaches) reads; it declares what that file reads.
package unnamed;

public abstract class FocusNodeHost {
    public Object currentValue;
    public FocusNode focusNode;
}
