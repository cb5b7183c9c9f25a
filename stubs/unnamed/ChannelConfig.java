// Compile-only: stands in for Ktor's HttpRequest in EncodedChannelNode (a library copy the program never runs); getCapacity()
// is its method.
package unnamed;

public abstract class ChannelConfig {
    public abstract io.ktor.http.HttpMethod getCapacity();
}
