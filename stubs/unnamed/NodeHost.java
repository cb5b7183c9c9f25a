// Compile-only: stands in for Ktor's HttpClient in EncodedChannelNode (SavedHttpCall, a library copy the program never runs).
package unnamed;

public class NodeHost {
}
