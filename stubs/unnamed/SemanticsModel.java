// Compile-only: an argument type of ComposeUtilsKt.RenderScreen, which LambdaContent's restart lambda (never
// run) replays; that screen is not part of this program.
package unnamed;

public final class SemanticsModel {
}
