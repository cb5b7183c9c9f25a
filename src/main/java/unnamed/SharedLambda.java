package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A merged one-argument lambda; kind picks the body. Kind 22 is the OkHttp engine's default client block
 * (the one Ktor's OkHttpConfig starts with) that AutoConnectManager sets on its engine settings.
 */
@SuppressWarnings("rawtypes")
public final class SharedLambda implements Function1 {
    public final byte kind;

    public SharedLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        switch (kind) {
            case 22:
                return ((Function1<Object, Unit>) (Function1<?, ?>) new OkHttpConfig().getConfig$ktor_client_okhttp()).invoke(value);
            default:
                return Unit.INSTANCE;
        }
    }
}
