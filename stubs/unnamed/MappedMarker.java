// Stands in for kotlin.jvm.internal.markers.KMappedMarker (a read-only Kotlin collection/iterator) under the name the
// code uses.
package unnamed;

public interface MappedMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
