/*
 * An immutable value describing one selection handle: which handle it is, its packed position, its
 * anchor and whether it is visible. It provides value-based equality, hashing and a readable
 * toString.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final SelectionHandle handle;
    public final long position;
    public final SelectionAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(SelectionHandle selectionHandle, long position, SelectionAnchor selectionAnchor, boolean visible) {
        this.handle = selectionHandle;
        this.position = position;
        this.anchor = selectionAnchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SelectionHandleInfo) {
                SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) other;
                // Handle and anchor compare by identity, while position goes through
                // OffsetUtils.equalsPacked rather than a plain comparison of the longs.
                if (this.handle == selectionHandleInfo.handle && OffsetUtils.equalsPacked(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds in handle, position, anchor and visible in that order, multiplying by 31
        // between steps, and it uses the same four fields as equals.
        int hash = (this.anchor.hashCode() + Strings.hashLong(this.position, this.handle.hashCode() * 31, 31)) * 31;
        return Boolean.hashCode(this.visible) + hash;
    }

    @Override
    public final String toString() {
        // position is printed through OffsetUtils.format rather than as a raw long.
        return "SelectionHandleInfo(handle=" + this.handle + ", position=" + OffsetUtils.format(this.position) + ", anchor=" + this.anchor + ", visible=" + this.visible + ')';
    }
}
