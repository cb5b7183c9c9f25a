// Compile-only: an OkHttp value (the connection's address settings) that ConscryptSocketAdapter and DomainFilter,
// OkHttp copies the program never runs, only pass along or hold.
package unnamed;

public final class HostEntry {
}
