// Compile-only: an OkHttp value (the connection's address settings) that ConscryptSocketAdapter and DomainFilter,
// OkHttp copies no job reaches, only pass along or hold.
package unnamed;

public final class HostEntry {
}
