// Compile-only: stands in for Ktor's SavedHttpRequest (call, origin) in EncodedChannelNode (a library copy the program never
// runs).
package unnamed;

public class EncodedChannelReader {
    public EncodedChannelReader(ChannelNode call, ChannelConfig origin) {
    }
}
