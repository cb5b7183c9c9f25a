// Stands in for kotlinx.serialization.json's builder helpers (JsonElementBuildersKt put/add of a string).
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class JsonDsl {
    private JsonDsl() {
    }

    public static JsonElement putString(JsonMapBuilder builder, String key, String value) {
        return builder.put(JsonElementKt.JsonPrimitive(value), key);
    }

    public static boolean addString(JsonListBuilder builder, String value) {
        return builder.items.add(JsonElementKt.JsonPrimitive(value));
    }
}
