package unnamed;

/**
 * Declares no members beyond those of UnitDensity.
 */
public interface ExtendedMarker extends UnitDensity {
}
