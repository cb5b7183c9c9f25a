/*
 * Context-menu entry that adds a text label, a leading icon resource id and an action to the key
 * held by MenuItemBase.
 */
package unnamed;

public final class TextContextMenuItem extends MenuItemBase {
    public final ActionConfig action;
    public final String label;
    public final int leadingIcon;

    public TextContextMenuItem(Object key, String label, int icon, ActionConfig action) {
        super(key);
        this.label = label;
        this.leadingIcon = icon;
        this.action = action;
    }

    public String toString() {
        // Wraps the label in quotes, so an empty label still shows up as "".
        return "TextContextMenuItem(key=" + this.key + ", label=\"" + this.label + "\", leadingIcon=" + this.leadingIcon + ")";
    }
}
