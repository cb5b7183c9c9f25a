// Compile-only: stands in for Ktor's SavedHttpRequest (call, origin) in EncodedChannelNode (a library copy no job
// reaches).
package unnamed;

public class EncodedChannelReader {
    public EncodedChannelReader(ChannelNode call, ChannelConfig origin) {
    }
}
