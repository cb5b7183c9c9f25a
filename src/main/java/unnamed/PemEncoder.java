package unnamed;

import java.nio.charset.CharacterCodingException;
import java.util.LinkedHashMap;
import kotlin.io.encoding.Base64;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;

public final class PemEncoder {

    /**
     * Splits back-to-back DER certificates and wraps each one in BEGIN/END CERTIFICATE lines.
     * Empty input, a non-SEQUENCE tag or a bad length fails the requirement and returns null.
     */
    public static String derToPem(byte[] der) {

        if (der.length == 0) {
            CheckUtils.requireFailed("Failed requirement.");
            return null;
        }

        StringBuilder append1 = new StringBuilder();

        int i = 0;

        while (true) {

            if (i >= der.length) {
                break;
            }
            // every certificate starts with a DER SEQUENCE tag
            if ((der[i] & 0xff) == 48) {

                int i1 = i + 1;

                if (i1 >= der.length) {
                    CheckUtils.requireFailed("Failed requirement.");
                    return null;
                }

                int i2 = i + 2;
                int i3 = der[i1] & 0xff;

                // long form length: the low bits give the number of length bytes
                if (i3 >= 128) {
                    int i4 = der[i1] & 0x7f;

                    // One to three length bytes are accepted, and all of them must lie inside the
                    // array.
                    if (1 > i4 || i4 >= 4 || i2 + i4 > der.length) {
                        CheckUtils.requireFailed("Failed requirement.");
                        return null;
                    }

                    i3 = 0;
                    int i5 = 0;

                    while (i5 < i4) {
                        // Big-endian length, e.g. 0x82 0x01 0x2C gives 300 content bytes.
                        i3 = (i3 << 8) | (der[i2] & 0xff);

                        i5++;
                        i2++;
                    }
                }

                // Content must be non-empty and end inside the array.
                if (1 > i3 || i3 > der.length - i2) {
                    CheckUtils.requireFailed("Failed requirement.");
                    return null;
                }

                // i6 ends the whole element, so the slice from i keeps its tag and length bytes.
                int i6 = i2 + i3;

                append1.append("-----BEGIN CERTIFICATE-----\n");

                // The encoded element is cut into 64-character lines joined by newlines.
                String toString = ListsKt.joinToString(StringUtils.windowed(Base64.Default.encode(der, i, i6), 64, 64, Object::toString), "\n", null, null, null, 62);

                append1.append(toString);

                append1.append("\n-----END CERTIFICATE-----\n");

                // The next certificate must start right after this one; any trailing byte must
                // also be a SEQUENCE tag.
                i = i6;

            }
            else {
                CheckUtils.requireFailed("Failed requirement.");
                return null;
            }
        }
        String toString2 = append1.toString();

        return toString2;
    }

    /**
     * An absent field gives the default. A present field must be exactly one byte, 0 or 1.
     */
    public static final boolean getBoolean(LinkedHashMap map, long i, boolean defaultValue) {

        byte[] bArr = (byte[]) map.get(i);
        if (bArr == null) {
            return defaultValue;
        }

        if (bArr.length == 1) {
            byte value = bArr[0];
            if (value >= 0 && value < 2) {
                return value == 1;
            }
        }

        CheckUtils.requireFailed("Failed requirement.");
        return false;
    }

    /**
     * An absent field gives the default. Otherwise the decoded number must use every byte of the
     * field.
     */
    public static final long getLong(LinkedHashMap map, long i, long defaultValue) {

        LinkedHashMap container = map;

        long field = i;

        byte[] bArr = (byte[])container.get(field);
        if (bArr == null) {
            return defaultValue;
        }

        ByteReader reader = new ByteReader(bArr, (byte)6);

        long val1 = reader.readVarint();

        // the value must use up all of the field's bytes
        if (reader.position != bArr.length) {
            CheckUtils.requireFailed("Failed requirement.");
            return 0L;
        }

        return val1;
    }

    /**
     * A value that StringUtils.isBlank accepts counts as missing, like an absent one.
     */
    public static final String getRequiredString(LinkedHashMap map, PemEncoder owner, long i) throws CharacterCodingException {

        String value = getString(map, owner, i);
        if (value != null) {
            if (StringUtils.isBlank(value)) {
                value = null;
            }
            if (value != null) {
                return value;
            }
        }

        CheckUtils.checkFailed("Missing field");
        return null;
    }

    public static final String getString(LinkedHashMap map, PemEncoder owner, long i) throws CharacterCodingException {

        byte[] bArr = (byte[]) map.get(i);
        if (bArr != null) {
            // Decodes the whole field and may throw CharacterCodingException.
            return StringsKt.decodeToString(bArr, 0, bArr.length, true);
        }
        return null;
    }

    public final KSerializer serializer() {
        return PemEncoderSerializer.INSTANCE;
    }
}
