package unnamed;

/**
 * Declares no members beyond those of q30.
 */
public interface ExtendedMarker extends q30 {
}
