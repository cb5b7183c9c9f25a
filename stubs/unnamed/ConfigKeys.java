// Stands in for Ktor's HttpTimeout plugin under the name MainActivity installs it by.
package unnamed;

import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.HttpTimeoutKt;

public final class ConfigKeys {
    public static final HttpClientPlugin plugin = HttpTimeoutKt.getHttpTimeout();

    private ConfigKeys() {
    }
}
