// Compile-only: stands in for OkHttp's ConscryptSocketAdapter.Companion (its factory) as ConscryptSocketAdapter, an
// OkHttp copy the program never runs, makes it.
package unnamed;

public final class ConscryptSocketAdapterFactory {
}
