// Stands in for the concrete composite encoder a map serializer copy casts to (a role no job reaches).
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

public interface CompositeEncoderImpl extends CompositeEncoder {
}
