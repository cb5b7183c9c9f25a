// Stands in for kotlinx.serialization.internal.IntSerializer under its obfuscated name: a = the instance.
package unnamed;

import kotlinx.serialization.internal.IntSerializer;

public final class dt0 {
    public static final ax0 a = ax0.of(IntSerializer.INSTANCE);

    private dt0() {
    }
}
