// Compile-only: stands in for the drag observer foundation's TextFieldSelectionManager makes for a selection
// handle (isStartHandle); a library copy the program never runs.
package unnamed;

public final class HandleDragObserver implements DragObserver {
    public final UpdateSink sink;
    public final boolean isStartHandle;

    public HandleDragObserver(UpdateSink sink, boolean isStartHandle) {
        this.sink = sink;
        this.isStartHandle = isStartHandle;
    }
}
