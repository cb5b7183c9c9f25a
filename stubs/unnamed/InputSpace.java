// Compile-only: the coordinate space ResultProducer maps bounds in (a library copy the program never runs).
package unnamed;

public interface InputSpace {
    Mapping mapFrom(Coordinates coordinates);

    interface Mapping {
        Bounds boundsAt(long offset);
    }
}
