// Stands in for the Json { ... } builder lambdas the code passes (a merged lambda, kind picks the settings):
// kind 17, the service's decoder of intent extras, and kind 14, the decoder of stored app rules: both read what
// other versions wrote, so unknown keys are ignored.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonSettings implements Function1<JsonBuilder, Unit> {
    public final byte kind;

    public JsonSettings(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
