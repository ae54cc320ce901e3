package util.keys;

import java.util.Arrays;

/**
 * Raw bytes kept as they were read; two wrappers are equal when their bytes are.
 */
public final class ByteBufferWrapper {
   public final byte[] bytes;

   public ByteBufferWrapper(byte[] bytes) {
      this.bytes = bytes;
   }

   @Override
   public boolean equals(Object obj) {
      return this == obj || (obj instanceof ByteBufferWrapper && Arrays.equals(bytes, ((ByteBufferWrapper) obj).bytes));
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(bytes);
   }
}
