package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EqualityPredicate implements ap1 {
    public final Object expected;
    public final q extractor;

    public EqualityPredicate(final Object expected, final q extractor) {
        this.expected = expected;
        this.extractor = extractor;
    }

    @Override
    public final boolean test(Object o) {
        // Passes when the extracted value equals expected under Intrinsics.areEqual.
        return Intrinsics.areEqual(this.extractor.f(o), this.expected);
    }
}
