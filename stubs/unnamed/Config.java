// Stands in for io.ktor.client.HttpClientConfig as MainActivity builds it: `builder` is its engine block.
package unnamed;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpClientPlugin;

import kotlin.jvm.functions.Function1;

public final class Config {
    public final HttpClientConfig config = new HttpClientConfig();
    public final Object builder = new ConfigBuilder(config);

    public Config(byte kind) {
    }

    @SuppressWarnings("unchecked")
    public void install(HttpClientPlugin plugin, Function1 configure) {
        config.install(plugin, configure);
    }
}
