// Compile-only: the coordinate space ResultProducer maps bounds in (a library copy no job reaches).
package unnamed;

public interface InputSpace {
    Mapping mapFrom(Coordinates coordinates);

    interface Mapping {
        Bounds boundsAt(long offset);
    }
}
