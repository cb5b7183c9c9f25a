// Stands in for library functions under the name the code uses: buildJson = kotlinx.serialization.json's
// Json { ... }; findAncestor = Compose's traversal to the nearest ancestor node of a key (a role the program never runs).
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static Json buildJson(Function1 builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }

    public static Object findAncestor(Object node, Object key) {
        return null;
    }

    // kotlinx.serialization.json's JsonObjectBuilder.put(key, Number / String) on the code's builder (JsonMapBuilder).
    public static kotlinx.serialization.json.JsonElement putNumber(JsonMapBuilder builder, String key, Number value) {
        return builder.put(kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value), key);
    }

    public static kotlinx.serialization.json.JsonElement putString(JsonMapBuilder builder, String key, String value) {
        return builder.put(kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value), key);
    }

    /** The packed Color with alpha percent / 100 (Color.copy(alpha)). */
    public static long withAlphaPercent(int percent, long color) {
        return ComposeBridges.withAlpha(color, percent / 100.0f);
    }

    /** Compile-only: animation-core's AnimationVector copy() (DecayAnimation, a library copy the program never runs). */
    public static Vector copyVector(Vector vector) {
        throw new UnsupportedOperationException();
    }
}
