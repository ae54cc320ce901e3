/*
 * Bundles a slot number, a byte-buffer table and a value into one hash key; equality checks all
 * three, but the hash uses only the slot and the table's bytes.
 */
package util.keys;

import java.util.Arrays;

public final class CompositeKey {
   public final int slot;
   public final ByteBufferWrapper table;
   public final Object value;

   public CompositeKey(int slot, ByteBufferWrapper table, Object value) {
      this.slot = slot;
      this.table = table;
      this.value = value;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof CompositeKey)) {
         return false;
      } else {
         CompositeKey key = (CompositeKey)obj;
         if (this.slot != key.slot) {
            return false;
         } else if (!this.table.equals(key.table)) {
            return false;
         } else {
            // Both directions must agree, so two null values match, while null against "a" does
            // not, since "a".equals(null) is false.
            return (this.value == null || this.value.equals(key.value)) && (key.value == null || key.value.equals(this.value));
         }
      }
   }

   @Override
   public int hashCode() {
      // Shifting by 31 keeps only the lowest bit of the array hash, in the sign bit: array hash 3,
      // slot 5 gives Integer.MIN_VALUE + 5.
      return (Arrays.hashCode(this.table.bytes) << 31) + this.slot;
   }
}
