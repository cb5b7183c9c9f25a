package unnamed;

import kotlin.jvm.functions.Function1;

public final class EqualityPredicate implements ValuePredicate {
    public final Object expected;
    public final Function1 extractor;

    public EqualityPredicate(final Object expected, final Function1 extractor) {
        this.expected = expected;
        this.extractor = extractor;
    }

    @Override
    public final boolean test(Object o) {
        // Passes when the extracted value equals expected under yt0.j.
        return yt0.j(this.extractor.invoke(o), this.expected);
    }
}
