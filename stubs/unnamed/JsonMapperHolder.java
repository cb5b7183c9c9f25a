// Stands in for kotlinx.serialization.json.Json under another name the code uses (see JsonFormat).
package unnamed;

import kotlinx.serialization.json.Json;

public final class JsonMapperHolder extends JsonFormat {
    public JsonMapperHolder(Json json) {
        super(json);
    }
}
