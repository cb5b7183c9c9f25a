// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (the key command's edit lambda); it declares what that body reads.
package unnamed;

public final class KeyCommandRunner {
    public KeyCommandRunner(KeyCommand command, TextKeyHandler handler, BooleanHolder consumed, byte kind) {
    }

    public Object invokeSuspend(Object value) {
        throw new UnsupportedOperationException();
    }
}
