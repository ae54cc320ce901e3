/*
 * Parses a serialized nine-patch chunk into divider arrays, a color array and a padding Rect.
 * deserialize reads the buffer strictly in sequence: a flag byte (zero yields null), then three
 * count bytes that size the arrays, then header ints, then padding, then the arrays through
 * readInts.
 */
package app.pay.access;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {
  public final Rect padding = new Rect();
  public int[] xDivs;
  public int[] yDivs;
  public int[] colors;

  public static void checkDivCount(int length) {
    // Divider counts must be even and nonzero. For example, 4 passes, while 0 or 3 throws.
    if (length == 0 || (length & 1) != 0) {
      throw new RuntimeException("invalid nine-patch: " + length);
    }
  }

  public static NinePatchChunk deserialize(byte[] data) {
    // Ints are read in the device's native byte order.
    ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
    if (byteBuffer.get() == 0) {
      return null;
    }
    NinePatchChunk ninePatchChunk = new NinePatchChunk();
    ninePatchChunk.xDivs = new int[byteBuffer.get()];
    ninePatchChunk.yDivs = new int[byteBuffer.get()];
    ninePatchChunk.colors = new int[byteBuffer.get()];
    checkDivCount(ninePatchChunk.xDivs.length);
    checkDivCount(ninePatchChunk.yDivs.length);
    // two header ints that are not used
    byteBuffer.getInt();
    byteBuffer.getInt();
    ninePatchChunk.padding.left = byteBuffer.getInt();
    ninePatchChunk.padding.right = byteBuffer.getInt();
    ninePatchChunk.padding.top = byteBuffer.getInt();
    ninePatchChunk.padding.bottom = byteBuffer.getInt();
    // one more unused header int
    byteBuffer.getInt();
    readInts(ninePatchChunk.xDivs, byteBuffer);
    readInts(ninePatchChunk.yDivs, byteBuffer);
    readInts(ninePatchChunk.colors, byteBuffer);
    return ninePatchChunk;
  }

  /**
   * Fills output completely, so the length of output decides how many ints are consumed from
   * input.
   */
  public static void readInts(int[] output, ByteBuffer input) {
    int length = output.length;
    for (int i = 0; i < length; i++) {
      output[i] = input.getInt();
    }
  }
}
