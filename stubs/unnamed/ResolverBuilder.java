// Stands in for io.ktor.client.engine.okhttp.OkHttpConfig; `setup` is its `config` (OkHttpClient.Builder) block.
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.jvm.functions.Function1;

public final class ResolverBuilder {
    public final OkHttpConfig config = new OkHttpConfig();
    public Function1 setup;
}
