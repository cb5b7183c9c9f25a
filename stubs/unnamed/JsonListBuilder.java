// Stands in for kotlinx.serialization.json.JsonArrayBuilder as the code uses it: the element list is the field
// `items`; build() makes the real JsonArray.
package unnamed;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

public final class JsonListBuilder {
    public final ArrayList<JsonElement> items = new ArrayList<>();

    public JsonArray build() {
        return new JsonArray(new ArrayList<>(items));
    }
}
