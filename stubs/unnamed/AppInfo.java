// Compile-only: a library-internal role of ActionHandler that no job reaches; it declares what ActionHandler reads.
package unnamed;

public class AppInfo {
    public String name;
    public String label;
}
