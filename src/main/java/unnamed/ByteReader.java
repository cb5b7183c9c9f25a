package unnamed;

/**
 * Reads a tt:// deep link payload (kind 6, the only kind the code builds): variable-length integers with a two-bit
 * length prefix (1, 2, 4 or 8 bytes, big-endian, as QUIC writes them) and byte runs.
 */
public final class ByteReader {
    public final Object buffer;
    public final byte kind;
    public int position;

    public ByteReader(byte[] buffer, byte kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    public long readVarint() {
        byte[] bytes = (byte[]) this.buffer;
        if (this.position >= bytes.length) {
            throw new IllegalArgumentException("Truncated varint");
        }
        int length = 1 << ((bytes[this.position] & 0xff) >> 6);
        if (this.position + length > bytes.length) {
            throw new IllegalArgumentException("Truncated varint");
        }
        long value = bytes[this.position] & 0x3f;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[this.position + i] & 0xff);
        }
        this.position += length;
        return value;
    }

    public byte[] readBytes(long count) {
        byte[] bytes = (byte[]) this.buffer;
        if (count < 0 || count > bytes.length - this.position) {
            throw new IllegalArgumentException("Truncated field");
        }
        byte[] result = java.util.Arrays.copyOfRange(bytes, this.position, this.position + (int) count);
        this.position += (int) count;
        return result;
    }
}
