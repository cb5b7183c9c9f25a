// Stands in for io.ktor.client.engine.okhttp.OkHttpEngine(config) (and the OkHttp engine factory object, DEFAULT).
package unnamed;

import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.engine.okhttp.OkHttpEngine;

public final class Resolver {
    public static final Object DEFAULT = OkHttp.INSTANCE;
    public final OkHttpEngine engine;

    @SuppressWarnings("unchecked")
    public Resolver(ResolverBuilder builder) {
        if (builder.setup != null) {
            builder.config.setConfig$ktor_client_okhttp(builder.setup);
        }
        this.engine = new OkHttpEngine(builder.config);
    }
}
