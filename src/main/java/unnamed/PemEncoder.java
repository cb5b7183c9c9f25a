/*
 * Turns one or more back-to-back DER certificates into PEM text, and reads typed values out of a
 * map of raw byte fields keyed by field number. In the map readers, an absent key yields a default
 * or null; a malformed value in getBoolean or getLong goes to CheckUtils.requireFailed, and a
 * missing or blank required string goes to checkFailed. serializer hands out the shared
 * PemEncoderSerializer instance for this type.
 */
package unnamed;

import java.nio.charset.CharacterCodingException;
import java.util.LinkedHashMap;
import kotlin.io.encoding.Base64;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;

public final class PemEncoder {

    /**
     * Walks der one element at a time. Each element must begin with tag 48 and have a length that
     * fits inside the array, and each becomes one BEGIN/END block, so two certificates back to
     * back yield two blocks. Empty input or any bad element goes to CheckUtils.requireFailed.
     */
    public static String derToPem(byte[] der) {

        if (der.length == 0) {
            CheckUtils.requireFailed("Failed requirement.");
            return null;
        }

        StringBuilder pem = new StringBuilder();

        int offset = 0;

        while (true) {

            if (offset >= der.length) {
                break;
            }
            // every certificate starts with a DER SEQUENCE tag
            if ((der[offset] & 0xff) == 48) {

                int lengthOffset = offset + 1;

                if (lengthOffset >= der.length) {
                    CheckUtils.requireFailed("Failed requirement.");
                    return null;
                }

                // contentStart assumes a one-byte length; the long form below moves it past the
                // extra length bytes.
                int contentStart = offset + 2;
                int contentLength = der[lengthOffset] & 0xff;

                // long form length: the low bits give the number of length bytes
                if (contentLength >= 128) {
                    // Only 1 to 3 length bytes are accepted. For 30 82 01 0A the count is 2, the
                    // length is 0x010A = 266, and the content starts four bytes after offset.
                    int lengthBytes = der[lengthOffset] & 0x7f;

                    if (1 > lengthBytes || lengthBytes >= 4 || contentStart + lengthBytes > der.length) {
                        CheckUtils.requireFailed("Failed requirement.");
                        return null;
                    }

                    contentLength = 0;
                    int lengthRead = 0;

                    while (lengthRead < lengthBytes) {
                        contentLength = (contentLength << 8) | (der[contentStart] & 0xff);

                        lengthRead++;
                        contentStart++;
                    }
                }

                // A zero length, or one that runs past the end of the array, is rejected.
                if (1 > contentLength || contentLength > der.length - contentStart) {
                    CheckUtils.requireFailed("Failed requirement.");
                    return null;
                }

                // elementEnd ends the whole element, so the slice from offset keeps its tag and length
                // bytes.
                int elementEnd = contentStart + contentLength;

                pem.append("-----BEGIN CERTIFICATE-----\n");

                // The whole element is Base64 encoded, tag and length included, and cut into
                // 64-character windows joined by newlines.
                String body = ListsKt.joinToString(StringUtils.windowed(Base64.Default.encode(der, offset, elementEnd), 64, 64, Object::toString), "\n", null, null, null, 62);

                pem.append(body);

                pem.append("\n-----END CERTIFICATE-----\n");

                // The next element starts right after this one, and the loop ends once offset
                // reaches der.length.
                offset = elementEnd;

            }
            else {
                CheckUtils.requireFailed("Failed requirement.");
                return null;
            }
        }
        String result = pem.toString();

        return result;
    }

    /**
     * A present field must be exactly one byte of 0 or 1, which maps to false or true; two bytes,
     * or a value of 2, go to requireFailed.
     */
    public static final boolean getBoolean(LinkedHashMap map, long fieldNumber, boolean defaultValue) {

        byte[] bytes = (byte[]) map.get(fieldNumber);
        if (bytes == null) {
            return defaultValue;
        }

        if (bytes.length == 1) {
            byte value = bytes[0];
            if (value >= 0 && value < 2) {
                return value == 1;
            }
        }

        CheckUtils.requireFailed("Failed requirement.");
        return false;
    }

    public static final long getLong(LinkedHashMap map, long fieldNumber, long defaultValue) {

        LinkedHashMap container = map;

        long field = fieldNumber;

        // Map keys are boxed Long values, so the long field number is looked up as a Long; an
        // Integer key would not match it.
        byte[] bytes = (byte[])container.get(field);
        if (bytes == null) {
            return defaultValue;
        }

        ByteReader reader = new ByteReader(bytes, (byte)6);

        long value = reader.readVarint();

        // the value must use up all of the field's bytes
        if (reader.position != bytes.length) {
            CheckUtils.requireFailed("Failed requirement.");
            return 0L;
        }

        return value;
    }

    /**
     * A value that StringUtils.isBlank accepts counts as missing, like an absent one.
     */
    public static final String getRequiredString(LinkedHashMap map, PemEncoder owner, long fieldNumber) throws CharacterCodingException {

        String value = getString(map, owner, fieldNumber);
        if (value != null) {
            if (StringUtils.isBlank(value)) {
                value = null;
            }
            if (value != null) {
                return value;
            }
        }

        // Reached both when the field is absent and when it is blank.
        CheckUtils.checkFailed("Missing field");
        return null;
    }

    /**
     * Returns null only when the field is absent. The bytes are decoded as UTF-8 with
     * throwOnInvalidSequence set, so malformed bytes raise CharacterCodingException instead of
     * becoming replacement characters.
     */
    public static final String getString(LinkedHashMap map, PemEncoder owner, long fieldNumber) throws CharacterCodingException {

        byte[] bytes = (byte[]) map.get(fieldNumber);
        if (bytes != null) {
            return StringsKt.decodeToString(bytes, 0, bytes.length, true);
        }
        return null;
    }

    public final KSerializer serializer() {
        return PemEncoderSerializer.INSTANCE;
    }
}
