// Stands in for kotlinx.serialization.json's Json { ... } builder function under another name the code uses.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonSetup {
    private JsonSetup() {
    }

    public static Json createJson(Function1 builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }
}
