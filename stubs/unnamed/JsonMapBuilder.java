// Stands in for kotlinx.serialization.json.JsonObjectBuilder as the code uses it: put(value, key) (value first),
// build() makes the real JsonObject.
package unnamed;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class JsonMapBuilder {
    private final LinkedHashMap<String, JsonElement> content = new LinkedHashMap<>();

    public JsonElement put(JsonElement value, String key) {
        return content.put(key, value);
    }

    public JsonObject build() {
        return new JsonObject(new LinkedHashMap<>(content));
    }
}
