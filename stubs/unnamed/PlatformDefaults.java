// Compile-only: stands in for OkHttp's Platform.Companion as ConscryptSocketAdapter (an OkHttp copy the program never runs)
// reads it before calling ProtocolNames.
package unnamed;

public final class PlatformDefaults {
}
