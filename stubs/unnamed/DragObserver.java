// Compile-only: stands in for foundation's TextDragObserver (a library copy the program never runs).
package unnamed;

public interface DragObserver {
}
