package unnamed;

public final class CloseableWrapper extends yf {
    public final os1 scope;

    public CloseableWrapper(final os1 scope) {
        super();
        this.scope = scope;
    }

    /**
     * Every call to j forwards to c on the wrapped scope.
     */
    @Override
    public final void j() {
        this.scope.c();
    }
}
