package unnamed;

public final class MinTracker {
    public Measure minimum;
    public Tracker next;

    public final void updateMinimum(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        Measure measure = event.measure();
        Measure current = this.minimum;
        // Hold the lower of both while the event is dispatched
        this.minimum = measure.compareTo(current) < 0 ? measure : current;
        this.next.dispatch(lifecycleOwner, event);
        // After dispatch, minimum becomes this event's measure, not the lower value.
        this.minimum = measure;
    }
}
