// Compile-only: stands in for Ktor's HttpClient in EncodedChannelNode (SavedHttpCall, a library copy no job reaches).
package unnamed;

public class NodeHost {
}
