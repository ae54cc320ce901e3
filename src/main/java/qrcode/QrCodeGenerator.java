/*
 * Renders text as a square QR code bitmap with ZXing, filling each pixel with the foreground or
 * background ARGB color, and can overlay a logo scaled to a fifth of the code's width around its
 * center. generate passes -1 as the background, which as an ARGB int is opaque white. Errors
 * during encoding or drawing are printed and reported as a null bitmap.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.EncodeHintType;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public class QrCodeGenerator {
    /**
     * Shared encode hints: UTF-8 text, error correction level H, the level that tolerates the most
     * damage such as the area a logo covers, and a zero margin so the code has no quiet zone
     * around it.
     */
    public static final Map<EncodeHintType, Object> HINTS = new EnumMap(EncodeHintType.class);

    static {
        HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8");
        HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        HINTS.put(EncodeHintType.MARGIN, 0);
    }

    // Draws the logo centered over the code, scaled to a fifth of the code's width.
    public static Bitmap addLogo(Bitmap codeBitmap, Bitmap logoBitmap) {
        // With either bitmap null, the code bitmap is returned unchanged, so a null code stays
        // null.
        if (codeBitmap == null || logoBitmap == null) {
            return codeBitmap;
        }
        int codeWidth = codeBitmap.getWidth();
        int codeHeight = codeBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        // Example: a 500 px wide code and a 200 px wide logo give 500 / 5 / 200 = 0.5, so the logo
        // is drawn 100 px wide; the same factor on both axes keeps its aspect ratio.
        float scaleFactor = ((((float) codeWidth) * 1.0f) / 5.0f) / ((float) logoWidth);
        Bitmap bitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(codeBitmap, 0.0f, 0.0f, null);
            // Scaling about the center and then drawing the logo at its unscaled centered position
            // leaves the shrunk logo centered on the code.
            canvas.scale(scaleFactor, scaleFactor, (float) (codeWidth / 2), (float) (codeHeight / 2));
            canvas.drawBitmap(logoBitmap, (float) ((codeWidth - logoWidth) / 2), (float) ((codeHeight - logoHeight) / 2), null);
            canvas.save();
            canvas.restore();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap generate(String content, int size, int color) {
        return generateWithLogo(content, size, color, -1, null);
    }

    /**
     * color and backgroundColor are ARGB ints; the result is size by size pixels, or null if
     * encoding fails.
     */
    public static Bitmap generateWithLogo(String content, int size, int color, int backgroundColor, Bitmap logoBitmap) {
        try {
            BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, HINTS);
            // The loops read only the top-left size by size cells of the matrix, so the pixel
            // array always matches the bitmap created below.
            int pixels[] = new int[(size * size)];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major layout: pixel (x, y) sits at y * size + x, e.g. x = 3, y = 2
                        // with size 10 lands at 23.
                        pixels[(y * size) + x] = color;
                    } else {
                        pixels[(y * size) + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // A stride of size matches the row-major layout of the array.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            // With a null logo addLogo returns this bitmap as is.
            return addLogo(bitmap, logoBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
