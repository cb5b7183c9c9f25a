// Stands in for OkHttp's ConscryptPlatform as ConscryptSocketAdapter (an OkHttp copy the program never runs) asks it:
// whether the Conscrypt on the class path is at least 2.1.0, handed on to the real one.
package unnamed;

public final class ConscryptPlatform {
    private ConscryptPlatform() {
    }

    public static boolean isSupportedVersion() {
        return okhttp3.internal.platform.ConscryptPlatform.Companion.atLeastVersion(2, 1, 0);
    }
}
