package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * The link parser's lambdas (a merged class): kind 1 configures its JSON reader, kind 2 keeps the non-blank lines of
 * a subscription body.
 */
public final class ParserLambda implements Function1<Object, Object> {
    public final byte kind;

    public ParserLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            JsonBuilder builder = (JsonBuilder) value;
            builder.setIgnoreUnknownKeys(true);
            builder.setLenient(true);
            return Unit.INSTANCE;
        }
        return !StringUtils.isBlank((CharSequence) value);
    }
}
