/*
 * A shared SpecProvider that returns the same SpringSpec(1.0, 1500.0) for every index.
 */
package unnamed;

public final class SpringSpecProvider implements SpecProvider {
    public static final SpringSpecProvider INSTANCE = new SpringSpecProvider();
    public static final SpringSpec DEFAULT_SPEC = new SpringSpec(1.0f, 1500.0f);

    @Override // unnamed.SpecProvider
    public final SpecBase get(int index) {
        return DEFAULT_SPEC;
    }
}
