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

    // Compile-only: the decay role (animation-core's VectorizedFloatDecaySpec) that DecayAnimation, a library copy
    // the program never runs, makes with kind 8: its float decay spec and its reused vectors.
    public Object spec;
    public Object targetVector;
    public Object velocityVector;
    public Object valueVector;

    public Config(Object spec, byte kind) {
        this.spec = spec;
    }

    public Vector getVelocityFromNanos(long playTimeNanos, Vector initialValue, Vector initialVelocity) {
        throw new UnsupportedOperationException();
    }
}
