package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/** Kind 14 of a merged lambda class: the settings of CatalogStore's JSON (unknown keys of older or newer data pass). */
public final class ConfigBlock implements Function1<Object, Object> {
    public final byte kind;

    public ConfigBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        JsonBuilder builder = (JsonBuilder) value;
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
