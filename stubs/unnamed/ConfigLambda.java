// Stands in for Ktor OkHttpConfig's default `config` block (kind 22) under the name MainActivity sets it by.
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigLambda implements Function1<Object, Unit> {
    public final byte kind;

    public ConfigLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object builder) {
        ((Function1<Object, Unit>) (Function1<?, ?>) new OkHttpConfig().getConfig$ktor_client_okhttp()).invoke(builder);
        return Unit.INSTANCE;
    }
}
