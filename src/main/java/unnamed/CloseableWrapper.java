package unnamed;

public final class CloseableWrapper extends CallbackBase {
    public final CloseableScope scope;

    public CloseableWrapper(final CloseableScope scope) {
        super();
        this.scope = scope;
    }

    /**
     * Every call to invoke forwards to close on the wrapped scope.
     */
    @Override
    public final void invoke() {
        this.scope.close();
    }
}
