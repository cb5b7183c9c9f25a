// Stands in for Kotlin's exhaustive `when` without a match (NoWhenBranchMatchedException).
package unnamed;

public final class WhenBranches {
    private WhenBranches() {
    }

    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
