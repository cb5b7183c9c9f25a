// Stands in for kotlinx.serialization.UnknownFieldException under its obfuscated name.
package unnamed;

import kotlinx.serialization.SerializationException;

public final class dl2 extends SerializationException {
    public dl2(int index) {
        super("An unknown field for index " + index);
    }
}
