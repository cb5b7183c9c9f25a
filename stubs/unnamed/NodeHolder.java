// Compile-only: stands in for Compose UI's DelegatableNode under the name the code declares (library copies the program never
// runs).
package unnamed;

public interface NodeHolder {
}
