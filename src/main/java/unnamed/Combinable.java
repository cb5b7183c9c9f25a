package unnamed;

public interface Combinable {
    default Combinable combine(Combinable combinable) {
        // Combining with the empty element returns this unchanged rather than wrapping it.
        if (combinable == EmptyCombinable.INSTANCE) {
            return this;
        }
        return new CombinedElement(this, combinable);
    }

    Object process(Function2 function2, Object obj);

    boolean matches(ActionConfig actionConfig);
}
