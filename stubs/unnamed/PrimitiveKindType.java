// Stands in for kotlinx.serialization.descriptors.PrimitiveKind as a map serializer copy tests a kind against it
// (a role the program never runs).
package unnamed;

public interface PrimitiveKindType {
}
