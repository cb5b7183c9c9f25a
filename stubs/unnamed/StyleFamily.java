// Compile-only: the type of DefaultStyles' first text default (DefaultStyles, foundation's ContextMenuSpec copy, is
// never run).
package unnamed;

public final class StyleFamily {
}
