// Stands in for kotlin.Result.Failure as the code uses it: the value runCatching gives for a caught throwable.
package unnamed;

public final class CaughtFailure {
    public final Throwable exception;

    public CaughtFailure(Throwable exception) {
        this.exception = exception;
    }
}
