// Compile-only: stands in for foundation's TextDragObserver (a library copy no job reaches).
package unnamed;

public interface DragObserver {
}
