/*
 * Exposes a visible integer range around a starting value through snapshot state, and keeps the
 * raw value in position.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class TimeRangeState implements State {
    public final ComposeState range;
    public int position;

    public TimeRangeState(int value) {
        super();
        // Rounds down to a multiple of 30 and widens the range around it
        int rounded = value / 30 * 30;
        TimeRange visible = CollectionUtils.rangeBetween(Math.max(rounded - 100, 0), rounded + 130);
        // With structural equality, writing an equal range does not count as a change.
        androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        this.range = new ComposeState(visible, policy);
        this.position = value;
    }

    @Override
    public final Object getValue() {
        return (TimeRange) this.range.getValue();
    }
}
