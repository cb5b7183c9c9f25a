// Stands in for kotlin.Result.exceptionOrNull on a boxed result (ErrorWrapper is the failure).
package unnamed;

public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ErrorWrapper ? ((ErrorWrapper) result).exception : null;
    }
}
