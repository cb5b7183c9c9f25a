/*
 * Holds thirty Compose TextStyle values that never change after construction: fifteen base roles,
 * which are display, headline, title, body and label, each in Large, Medium and Small, plus an
 * Emphasized variant of each, with value equality, hashing and a text form built over all thirty.
 * The fields are public and final, so changing one style means building a new set. The
 * constructor, equals, hashCode and toString all use one fixed order, base styles first and then
 * emphasized; a style added to one of them must be added to all, or equal sets could hash or print
 * differently.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;

public final class TypographySet {
    /**
     * The base scale starts here: fifteen styles in display, headline, title, body, label order,
     * running from Large to Small within each role.
     */
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;
    /**
     * The emphasized scale mirrors the base fifteen one for one, in the same role and size order.
     */
    public final TextStyle displayLargeEmphasized;
    public final TextStyle displayMediumEmphasized;
    public final TextStyle displaySmallEmphasized;
    public final TextStyle headlineLargeEmphasized;
    public final TextStyle headlineMediumEmphasized;
    public final TextStyle headlineSmallEmphasized;
    public final TextStyle titleLargeEmphasized;
    public final TextStyle titleMediumEmphasized;
    public final TextStyle titleSmallEmphasized;
    public final TextStyle bodyLargeEmphasized;
    public final TextStyle bodyMediumEmphasized;
    public final TextStyle bodySmallEmphasized;
    public final TextStyle labelLargeEmphasized;
    public final TextStyle labelMediumEmphasized;
    public final TextStyle labelSmallEmphasized;

    /**
     * Takes all thirty styles by position in field order. Because every parameter is a TextStyle,
     * swapping two arguments still compiles and silently puts a style under the wrong role.
     */
    public TypographySet(TextStyle displayLarge, TextStyle displayMedium, TextStyle displaySmall,
                         TextStyle headlineLarge, TextStyle headlineMedium, TextStyle headlineSmall,
                         TextStyle titleLarge, TextStyle titleMedium, TextStyle titleSmall,
                         TextStyle bodyLarge, TextStyle bodyMedium, TextStyle bodySmall,
                         TextStyle labelLarge, TextStyle labelMedium, TextStyle labelSmall,
                         TextStyle displayLargeEmphasized, TextStyle displayMediumEmphasized, TextStyle displaySmallEmphasized,
                         TextStyle headlineLargeEmphasized, TextStyle headlineMediumEmphasized, TextStyle headlineSmallEmphasized,
                         TextStyle titleLargeEmphasized, TextStyle titleMediumEmphasized, TextStyle titleSmallEmphasized,
                         TextStyle bodyLargeEmphasized, TextStyle bodyMediumEmphasized, TextStyle bodySmallEmphasized,
                         TextStyle labelLargeEmphasized, TextStyle labelMediumEmphasized, TextStyle labelSmallEmphasized) {

        // Each argument goes straight into its field as given, with no check, so a null argument
        // stays null here.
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
        // Emphasized arguments are assigned after the base ones, matching the parameter order.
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
        // The same reference returns true at once, without comparing any style.
        if (this == o) {
            return true;
        }
        // Also returns false for null, since instanceof is false for null.
        if (!(o instanceof TypographySet)) {
            return false;
        }
        // From here on, each pair is compared with Intrinsics.areEqual. It treats two nulls as
        // equal and otherwise calls equals on this set's style, so a null here against a non-null
        // there is unequal.
        TypographySet other = (TypographySet) o;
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
        // All fifteen base styles matched; the emphasized fifteen are checked next, in the same
        // order.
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
        // Reached only after all thirty comparisons pass.
        return true;
    }

    /**
     * Folds the thirty styles into one int in field order, and every style that equals compares
     * also feeds this hash. displayLarge and labelSmallEmphasized have hashCode called on them
     * directly, so the method expects both to be non-null.
     */
    @Override
    public final int hashCode() {
        // The seed is displayLarge's hash times 31, so a hash of 2 starts the fold at 62.
        int result = this.displayLarge.hashCode() * 31;
        // Each step passes the next style, the running result and the multiplier 31 to
        // TaskFormatKt.hashStep, and its return value becomes the new result.
        result = TaskFormatKt.hashStep(this.displayMedium, result, 31);
        result = TaskFormatKt.hashStep(this.displaySmall, result, 31);
        result = TaskFormatKt.hashStep(this.headlineLarge, result, 31);
        result = TaskFormatKt.hashStep(this.headlineMedium, result, 31);
        result = TaskFormatKt.hashStep(this.headlineSmall, result, 31);
        result = TaskFormatKt.hashStep(this.titleLarge, result, 31);
        result = TaskFormatKt.hashStep(this.titleMedium, result, 31);
        result = TaskFormatKt.hashStep(this.titleSmall, result, 31);
        result = TaskFormatKt.hashStep(this.bodyLarge, result, 31);
        result = TaskFormatKt.hashStep(this.bodyMedium, result, 31);
        result = TaskFormatKt.hashStep(this.bodySmall, result, 31);
        result = TaskFormatKt.hashStep(this.labelLarge, result, 31);
        result = TaskFormatKt.hashStep(this.labelMedium, result, 31);
        result = TaskFormatKt.hashStep(this.labelSmall, result, 31);
        // The emphasized styles continue the same fold after labelSmall, so the base and
        // emphasized halves are not hashed separately.
        result = TaskFormatKt.hashStep(this.displayLargeEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.displayMediumEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.displaySmallEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.headlineLargeEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.headlineMediumEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.headlineSmallEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.titleLargeEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.titleMediumEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.titleSmallEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.bodyLargeEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.bodyMediumEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.bodySmallEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.labelLargeEmphasized, result, 31);
        result = TaskFormatKt.hashStep(this.labelMediumEmphasized, result, 31);
        // The last style's hash is added to the result directly, without going through hashStep
        // and without a further multiplication.
        return this.labelSmallEmphasized.hashCode() + result;
    }

    /**
     * Labels each style with its field name inside Typography(...), in field order; string
     * concatenation prints each TextStyle through its own toString, or as "null".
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
