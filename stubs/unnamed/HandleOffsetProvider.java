// Compile-only: a selection handle's position as foundation's TextFieldSelectionManager provides it (a library copy
// the program never runs).
package unnamed;

public final class HandleOffsetProvider implements OffsetProvider {
    public final UpdateSink sink;
    public final boolean isStartHandle;

    public HandleOffsetProvider(UpdateSink sink, boolean isStartHandle) {
        this.sink = sink;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public long provide() {
        return sink.handlePosition(isStartHandle);
    }
}
