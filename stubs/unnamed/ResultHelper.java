// Stands in for kotlin.Result.exceptionOrNull on the boxed result the code keeps (an ErrorWrapper on failure).
package unnamed;

public final class ResultHelper {
    private ResultHelper() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ErrorWrapper ? ((ErrorWrapper) result).exception : null;
    }
}
