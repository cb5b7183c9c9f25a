// Compile-only: the iterator of SwitchableIterable kind 1 (a kotlin.sequences iterator) that the program never runs.
package unnamed;

public final class TransformIterator extends MappedIterator {
    public TransformIterator(Object source) {
        super(source);
    }
}
