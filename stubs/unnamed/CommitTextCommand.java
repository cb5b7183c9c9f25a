// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (Compose's CommitTextCommand); it declares what that body reads.
package unnamed;

public final class CommitTextCommand {
    public CommitTextCommand(String text, int newCursorPosition) {
    }
}
