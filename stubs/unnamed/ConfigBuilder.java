// Stands in for HttpClientConfig's engine block (engineConfig), applied to the engine's config.
package unnamed;

import io.ktor.client.HttpClientConfig;

import kotlin.jvm.functions.Function1;

public final class ConfigBuilder {
    private final HttpClientConfig config;

    public ConfigBuilder(HttpClientConfig config) {
        this.config = config;
    }

    @SuppressWarnings("unchecked")
    public void apply(ResolverBuilder engineConfig) {
        ((Function1<Object, Object>) config.getEngineConfig$ktor_client_core()).invoke(engineConfig.config);
    }
}
