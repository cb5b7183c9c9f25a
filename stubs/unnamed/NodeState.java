package unnamed;

/** Stands in for the value holder of a Compose runtime CompositionLocal copy. */
public interface NodeState {
}
