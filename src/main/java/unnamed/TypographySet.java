package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value holder for fifteen base styles and fifteen emphasized styles. equals, hashCode and
 * toString all take the fields in the same order.
 */
public final class TypographySet {
    public final mi2 displayLarge;
    public final mi2 displayMedium;
    public final mi2 displaySmall;
    public final mi2 headlineLarge;
    public final mi2 headlineMedium;
    public final mi2 headlineSmall;
    public final mi2 titleLarge;
    public final mi2 titleMedium;
    public final mi2 titleSmall;
    public final mi2 bodyLarge;
    public final mi2 bodyMedium;
    public final mi2 bodySmall;
    public final mi2 labelLarge;
    public final mi2 labelMedium;
    public final mi2 labelSmall;
    /**
     * The emphasized group mirrors the base group name for name and order.
     */
    public final mi2 displayLargeEmphasized;
    public final mi2 displayMediumEmphasized;
    public final mi2 displaySmallEmphasized;
    public final mi2 headlineLargeEmphasized;
    public final mi2 headlineMediumEmphasized;
    public final mi2 headlineSmallEmphasized;
    public final mi2 titleLargeEmphasized;
    public final mi2 titleMediumEmphasized;
    public final mi2 titleSmallEmphasized;
    public final mi2 bodyLargeEmphasized;
    public final mi2 bodyMediumEmphasized;
    public final mi2 bodySmallEmphasized;
    public final mi2 labelLargeEmphasized;
    public final mi2 labelMediumEmphasized;
    public final mi2 labelSmallEmphasized;

    /**
     * Arguments come in the field order: the fifteen base styles from displayLarge to labelSmall,
     * then the fifteen emphasized ones. Swapping two arguments of the same type still compiles, so
     * the order has to be checked by hand.
     */
    public TypographySet(mi2 displayLarge, mi2 displayMedium, mi2 displaySmall,
                         mi2 headlineLarge, mi2 headlineMedium, mi2 headlineSmall,
                         mi2 titleLarge, mi2 titleMedium, mi2 titleSmall,
                         mi2 bodyLarge, mi2 bodyMedium, mi2 bodySmall,
                         mi2 labelLarge, mi2 labelMedium, mi2 labelSmall,
                         mi2 displayLargeEmphasized, mi2 displayMediumEmphasized, mi2 displaySmallEmphasized,
                         mi2 headlineLargeEmphasized, mi2 headlineMediumEmphasized, mi2 headlineSmallEmphasized,
                         mi2 titleLargeEmphasized, mi2 titleMediumEmphasized, mi2 titleSmallEmphasized,
                         mi2 bodyLargeEmphasized, mi2 bodyMediumEmphasized, mi2 bodySmallEmphasized,
                         mi2 labelLargeEmphasized, mi2 labelMediumEmphasized, mi2 labelSmallEmphasized) {

        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        this.displayLargeEmphasized = displayLargeEmphasized;
        this.displayMediumEmphasized = displayMediumEmphasized;
        this.displaySmallEmphasized = displaySmallEmphasized;
        this.headlineLargeEmphasized = headlineLargeEmphasized;
        this.headlineMediumEmphasized = headlineMediumEmphasized;
        this.headlineSmallEmphasized = headlineSmallEmphasized;
        this.titleLargeEmphasized = titleLargeEmphasized;
        this.titleMediumEmphasized = titleMediumEmphasized;
        this.titleSmallEmphasized = titleSmallEmphasized;
        this.bodyLargeEmphasized = bodyLargeEmphasized;
        this.bodyMediumEmphasized = bodyMediumEmphasized;
        this.bodySmallEmphasized = bodySmallEmphasized;
        this.labelLargeEmphasized = labelLargeEmphasized;
        this.labelMediumEmphasized = labelMediumEmphasized;
        this.labelSmallEmphasized = labelSmallEmphasized;
    }

    /**
     * Two sets are equal only when all thirty styles match under Intrinsics.areEqual. The loop stops at the
     * first mismatch, base styles first.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypographySet)) {
            return false;
        }
        TypographySet other = (TypographySet) o;
        // Add a check here for any new field, or equal-looking sets could hash apart.
        if (!Intrinsics.areEqual(this.displayLarge, other.displayLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayMedium, other.displayMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displaySmall, other.displaySmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineLarge, other.headlineLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineMedium, other.headlineMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineSmall, other.headlineSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleLarge, other.titleLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleMedium, other.titleMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleSmall, other.titleSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyLarge, other.bodyLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyMedium, other.bodyMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodySmall, other.bodySmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelLarge, other.labelLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelMedium, other.labelMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelSmall, other.labelSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayLargeEmphasized, other.displayLargeEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayMediumEmphasized, other.displayMediumEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displaySmallEmphasized, other.displaySmallEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineLargeEmphasized, other.headlineLargeEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineMediumEmphasized, other.headlineMediumEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineSmallEmphasized, other.headlineSmallEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleLargeEmphasized, other.titleLargeEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleMediumEmphasized, other.titleMediumEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleSmallEmphasized, other.titleSmallEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyLargeEmphasized, other.bodyLargeEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyMediumEmphasized, other.bodyMediumEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodySmallEmphasized, other.bodySmallEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelLargeEmphasized, other.labelLargeEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelMediumEmphasized, other.labelMediumEmphasized)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelSmallEmphasized, other.labelSmallEmphasized)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31-multiplier chain over all thirty fields in declaration order. With two
     * fields a and b this gives a.hashCode() * 31 + b.hashCode().
     */
    @Override
    public final int hashCode() {
        // displayLarge is dereferenced directly, so a null value here throws NullPointerException.
        int result = this.displayLarge.hashCode() * 31;
        // TaskFormatKt.a folds each middle field into result with the multiplier 31.
        result = TaskFormatKt.a(this.displayMedium, result, 31);
        result = TaskFormatKt.a(this.displaySmall, result, 31);
        result = TaskFormatKt.a(this.headlineLarge, result, 31);
        result = TaskFormatKt.a(this.headlineMedium, result, 31);
        result = TaskFormatKt.a(this.headlineSmall, result, 31);
        result = TaskFormatKt.a(this.titleLarge, result, 31);
        result = TaskFormatKt.a(this.titleMedium, result, 31);
        result = TaskFormatKt.a(this.titleSmall, result, 31);
        result = TaskFormatKt.a(this.bodyLarge, result, 31);
        result = TaskFormatKt.a(this.bodyMedium, result, 31);
        result = TaskFormatKt.a(this.bodySmall, result, 31);
        result = TaskFormatKt.a(this.labelLarge, result, 31);
        result = TaskFormatKt.a(this.labelMedium, result, 31);
        result = TaskFormatKt.a(this.labelSmall, result, 31);
        result = TaskFormatKt.a(this.displayLargeEmphasized, result, 31);
        result = TaskFormatKt.a(this.displayMediumEmphasized, result, 31);
        result = TaskFormatKt.a(this.displaySmallEmphasized, result, 31);
        result = TaskFormatKt.a(this.headlineLargeEmphasized, result, 31);
        result = TaskFormatKt.a(this.headlineMediumEmphasized, result, 31);
        result = TaskFormatKt.a(this.headlineSmallEmphasized, result, 31);
        result = TaskFormatKt.a(this.titleLargeEmphasized, result, 31);
        result = TaskFormatKt.a(this.titleMediumEmphasized, result, 31);
        result = TaskFormatKt.a(this.titleSmallEmphasized, result, 31);
        result = TaskFormatKt.a(this.bodyLargeEmphasized, result, 31);
        result = TaskFormatKt.a(this.bodyMediumEmphasized, result, 31);
        result = TaskFormatKt.a(this.bodySmallEmphasized, result, 31);
        result = TaskFormatKt.a(this.labelLargeEmphasized, result, 31);
        result = TaskFormatKt.a(this.labelMediumEmphasized, result, 31);
        // The last field is added without a further multiply, which closes the chain. A null
        // labelSmallEmphasized throws here as well.
        return this.labelSmallEmphasized.hashCode() + result;
    }

    /**
     * Prints every field in declaration order under the label Typography.
     */
    @Override
    public final String toString() {
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium
                + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge
                + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall
                + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium
                + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge
                + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall
                + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium
                + ", labelSmall=" + this.labelSmall + ", displayLargeEmphasized=" + this.displayLargeEmphasized
                + ", displayMediumEmphasized=" + this.displayMediumEmphasized
                + ", displaySmallEmphasized=" + this.displaySmallEmphasized
                + ", headlineLargeEmphasized=" + this.headlineLargeEmphasized
                + ", headlineMediumEmphasized=" + this.headlineMediumEmphasized
                + ", headlineSmallEmphasized=" + this.headlineSmallEmphasized
                + ", titleLargeEmphasized=" + this.titleLargeEmphasized
                + ", titleMediumEmphasized=" + this.titleMediumEmphasized
                + ", titleSmallEmphasized=" + this.titleSmallEmphasized
                + ", bodyLargeEmphasized=" + this.bodyLargeEmphasized
                + ", bodyMediumEmphasized=" + this.bodyMediumEmphasized
                + ", bodySmallEmphasized=" + this.bodySmallEmphasized
                + ", labelLargeEmphasized=" + this.labelLargeEmphasized
                + ", labelMediumEmphasized=" + this.labelMediumEmphasized
                + ", labelSmallEmphasized=" + this.labelSmallEmphasized + ")";
    }
}
