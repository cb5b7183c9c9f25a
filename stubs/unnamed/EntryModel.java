// Compile-only: a serializable library model whose list serializer SerializerFactory kind 2 builds; the program never runs it.
package unnamed;

import kotlinx.serialization.KSerializer;

public final class EntryModel {
    public static final Companion Companion = new Companion();

    private EntryModel() {
    }

    public static final class Companion {
        public KSerializer serializer() {
            throw new UnsupportedOperationException("compile-only role");
        }
    }
}
