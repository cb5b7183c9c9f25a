/*
 * Byte-level helpers for okio segments and a ByteQueue: matching a byte range across linked
 * segments, reading one line with either line ending, and two lookup tables built once in the
 * static initializer.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class TextUtil {

   /**
    * Entry i is the largest value with i decimal digits, from 9 at index 1 to Long.MAX_VALUE at
    * index 19; index 0 holds -1.
    */
   public static final long[] DIGIT_LIMITS;

   public static final byte[] HEX_DIGITS;

   /**
    * Compares bytes[bytesOffset, bytesLimit) with the data from segmentPos onward, moving to
    * segment.next whenever a segment's limit is reached.
    */
   public static final boolean segmentMatches(okio.Segment segment, int segmentPos, byte[] bytes, int bytesOffset, int bytesLimit) {
      int limit = segment.limit;
      byte[] data = segment.data;

      while (bytesOffset < bytesLimit) {
         if (segmentPos == limit) {
            segment = segment.next;
            // Throws NullPointerException if the chain ends before all bytes are compared.
            segment.getClass();
            data = segment.data;
            segmentPos = segment.pos;
            limit = segment.limit;
         }

         if (data[segmentPos] != bytes[bytesOffset]) {
            return false;
         }

         ++segmentPos;
         ++bytesOffset;
      }

      return true;
   }

   public static final String readUtf8Line(long newline, ByteQueue receiver) {
      String result;
      // newline is the index of the line feed; a carriage return just before it is left out of the
      // result and skipped. For "ab\r\n" (newline 3) the result is "ab" and 2 bytes are skipped;
      // for "ab\n" (newline 2), 1 byte.
      if (newline > 0L && receiver.byteAt(newline - 1L) == (byte)13) {
         result = receiver.readString(newline - 1L, StandardCharsets.UTF_8);
         receiver.skip(2L);
      } else {
         result = receiver.readString(newline, StandardCharsets.UTF_8);
         receiver.skip(1L);
      }

      return result;
   }

   static {
      // Lowercase hex characters as bytes, so digit value d maps to HEX_DIGITS[d].
      byte[] hexBytes = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
      hexBytes.getClass();
      HEX_DIGITS = hexBytes;
      DIGIT_LIMITS = new long[]{
            -1L, 9L, 99L, 999L, 9999L,
            99999L, 999999L, 9999999L,
            99999999L, 999999999L, 9999999999L,
            99999999999L, 999999999999L,
            9999999999999L, 99999999999999L,
            999999999999999L, 9999999999999999L,
            99999999999999999L, 999999999999999999L,
            Long.MAX_VALUE
      };
   }
}
