// Stands in for io.ktor.client.plugins.HttpTimeoutConfig under the setter names ActionHandler calls.
package unnamed;

import io.ktor.client.plugins.HttpTimeoutConfig;

public final class TimeoutConfig {
    private final HttpTimeoutConfig config;

    public TimeoutConfig(Object config) {
        this.config = (HttpTimeoutConfig) config;
    }

    public void setConnectTimeout(long millis) {
        config.setConnectTimeoutMillis(millis);
    }

    public void setReadTimeout(long millis) {
        config.setSocketTimeoutMillis(millis);
    }

    public void setWriteTimeout(long millis) {
        // Ktor has no write timeout; this sets the whole-request timeout.
        config.setRequestTimeoutMillis(millis);
    }
}
