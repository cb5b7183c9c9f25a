// Stands in for kotlinx.serialization.internal.StringSerializer under its obfuscated name: a = the instance.
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

public final class ab2 {
    public static final ax0 a = ax0.of(StringSerializer.INSTANCE);

    private ab2() {
    }
}
