// Stands in for kotlin's CoroutineContext.plus and kotlinx.serialization's Json { ... } under the names the code uses.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class ContextHelpers {
    private ContextHelpers() {
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static JsonFormat buildJson(Function1 builderAction) {
        return new JsonFormat(JsonKt.Json(Json.Default, builderAction));
    }
}
