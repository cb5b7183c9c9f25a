// Stands in for the constructor io.ktor.client.HttpClient(engine, userConfig).
package unnamed;

import io.ktor.client.HttpClient;

public final class ResolverGraph {
    private ResolverGraph() {
    }

    public static HttpClient create(Resolver resolver, Config config) {
        return new HttpClient(resolver.engine, config.config);
    }
}
