// Compile-only: an argument type of ComposeUtilsKt.RenderScreen, which LambdaContent's restart lambda (reached by no
// job) replays; that screen is not in the first commit.
package unnamed;

public final class ColorsModel {
}
