// Stands in for kotlin.Result.Failure as the code uses it: the value runCatching gives for a caught throwable.
package unnamed;

public final class ErrorWrapper {
    public final Throwable exception;

    public ErrorWrapper(Throwable exception) {
        this.exception = exception;
    }
}
