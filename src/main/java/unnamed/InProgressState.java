/*
 * Holds the latest StateEvent. Two states are equal only when they have the exact same class and
 * equal events, and toString always reports direction -1.
 */
package unnamed;

public final class InProgressState extends State {

    public final StateEvent latestEvent;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (InProgressState.class != other.getClass()) {
            return false;
        }
        InProgressState inProgress = (InProgressState) other;
        return ComposeUtilsKt.objectsEqual(this.latestEvent, inProgress.latestEvent);
    }

    public final int hashCode() {
        return this.latestEvent.hashCode() - 31;
    }

    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=-1)";
    }

    public InProgressState(StateEvent stateEvent) {
        // Rejects a null event here, so hashCode can call latestEvent.hashCode() without a check.
        stateEvent.getClass();
        this.latestEvent = stateEvent;
    }
}
