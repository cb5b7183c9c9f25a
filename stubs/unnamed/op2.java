// Stands in for a kotlinx.serialization built-in under its obfuscated name: a = UShort.serializer(), the real one.
package unnamed;

public final class op2 {
    public static final ax0 a = ax0.of(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.UShort.Companion));

    private op2() {
    }
}
