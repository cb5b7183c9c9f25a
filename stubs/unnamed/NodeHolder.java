// Compile-only: stands in for Compose UI's DelegatableNode under the name the code declares (library copies no job
// reaches).
package unnamed;

public interface NodeHolder {
}
