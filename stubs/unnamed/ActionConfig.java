package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Kotlin's Function1 under the name the code declares (a one-argument lambda). */
public interface ActionConfig extends Function1 {

    /** The code's other names for invoke (an implementer overrides one of invoke and apply). */
    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }

    default Object call(Object value) {
        return invoke(value);
    }
}
