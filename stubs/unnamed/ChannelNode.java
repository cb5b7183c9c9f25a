// Compile-only: stands in for Ktor's HttpClientCall (client, request, response, allowDoubleReceive) that
// EncodedChannelNode (SavedHttpCall, a library copy the program never runs) extends.
package unnamed;

public abstract class ChannelNode {
    public final NodeHost client;
    public Object reader;
    public Object writer;

    public ChannelNode(NodeHost client) {
        this.client = client;
    }

    public boolean isReady() {
        return false;
    }
}
