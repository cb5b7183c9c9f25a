// Compile-only: stands in for Ktor's HttpResponse and, with the constructor, SavedHttpResponse (call, body, origin) in
// EncodedChannelNode (a library copy the program never runs).
package unnamed;

public class RoutingRulesLoader {
    public RoutingRulesLoader(ChannelNode call, byte[] body, RoutingRulesLoader origin) {
    }
}
