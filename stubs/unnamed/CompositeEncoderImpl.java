// Stands in for the concrete composite encoder a map serializer copy casts to (a role the program never runs).
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

public interface CompositeEncoderImpl extends CompositeEncoder {
}
