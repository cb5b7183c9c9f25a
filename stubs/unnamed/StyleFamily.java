// Compile-only: the type of DefaultStyles' first text default (DefaultStyles, foundation's ContextMenuSpec copy, is
// reached by no job).
package unnamed;

public final class StyleFamily {
}
