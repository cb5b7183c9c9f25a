// Stands in for kotlinx.serialization.builtins.BuiltinSerializersKt under its obfuscated name: i = nullable.
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class n7 {
    private n7() {
    }

    public static ax0 i(ax0 serializer) {
        return ax0.of(BuiltinSerializersKt.getNullable(serializer));
    }
}
