// Stands in for kotlinx.serialization's internal BUILTIN_SERIALIZERS (Primitives.kt, private there): the built-in
// serializers of the primitive types, by Kotlin class, taken from the library.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PrimitivesKt;

public final class BuiltinSerializers {
    public static final Map<KClass<?>, KSerializer<?>> registry = new LinkedHashMap<>();

    static {
        for (Class<?> type : new Class<?>[]{String.class, Character.class, Double.class, Float.class, Long.class,
                Integer.class, Short.class, Byte.class, Boolean.class, kotlin.Unit.class}) {
            KClass<?> kClass = Reflection.getOrCreateKotlinClass(type);
            KSerializer<?> serializer = PrimitivesKt.builtinSerializerOrNull(kClass);
            if (serializer != null) {
                registry.put(kClass, serializer);
            }
        }
    }

    private BuiltinSerializers() {
    }
}
