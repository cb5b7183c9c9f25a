package unnamed;

import kotlin.jvm.functions.Function1;

/** The link parser's `{ it.trim() }` over subscription lines. */
public final class LineMapper implements Function1<Object, Object> {
    public static final LineMapper INSTANCE = new LineMapper();

    @Override
    public Object invoke(Object value) {
        return StringUtils.trim((CharSequence) value).toString();
    }
}
