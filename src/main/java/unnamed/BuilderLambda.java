package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * A merged Json { ... } builder lambda; kind 28 is AutoConnectManager's format for the service's intent extras
 * (unknown keys are ignored, as the view model's format does).
 */
public final class BuilderLambda implements Function1<JsonBuilder, Unit> {
    public final byte kind;

    public BuilderLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
