/*
 * Decodes a barcode from an Android bitmap with ZXing. The static block builds seven hint maps
 * that differ only in their format lists: all formats, the ONE_D and TWO_D groups, QR only, Code
 * 128 only, EAN-13 only and a product mix, each with TRY_HARDER and UTF-8. decode uses only
 * HINTS_ALL. It binarizes the pixels first with HybridBinarizer and, if that throws, retries the
 * same luminance source with GlobalHistogramBinarizer; a null result means both attempts failed or
 * the pixels could not be read.
 */
package qrcode;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

public class QrCodeReader {
    /**
     * Each map is its own EnumMap holding its own list, so changing one map's formats leaves the
     * others untouched.
     */
    public static final Map<DecodeHintType, Object> HINTS_ALL = new EnumMap(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> HINTS_ONE_D;
    public static final Map<DecodeHintType, Object> HINTS_TWO_D;
    public static final Map<DecodeHintType, Object> HINTS_QR_CODE;
    public static final Map<DecodeHintType, Object> HINTS_CODE_128;
    public static final Map<DecodeHintType, Object> HINTS_EAN_13;
    public static final Map<DecodeHintType, Object> HINTS_PRODUCT;

    static {
        // Seventeen formats; ZXing only tries readers for formats in POSSIBLE_FORMATS, so a
        // shorter list means fewer readers run on each image.
        List<BarcodeFormat> allFormats = new ArrayList();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        HINTS_ALL.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        // TRY_HARDER makes ZXing spend more time searching the image in exchange for better
        // detection.
        HINTS_ALL.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // CHARACTER_SET sets the encoding ZXing uses to interpret byte segments of the decoded
        // text.
        HINTS_ALL.put(DecodeHintType.CHARACTER_SET, "utf-8");
        HINTS_ONE_D = new EnumMap(DecodeHintType.class);
        // The full list minus AZTEC, DATA_MATRIX, MAXICODE and QR_CODE, thirteen formats; PDF_417
        // is kept in this group.
        List<BarcodeFormat> oneDFormats = new ArrayList();
        oneDFormats.add(BarcodeFormat.CODABAR);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.EAN_8);
        oneDFormats.add(BarcodeFormat.EAN_13);
        oneDFormats.add(BarcodeFormat.ITF);
        oneDFormats.add(BarcodeFormat.PDF_417);
        oneDFormats.add(BarcodeFormat.RSS_14);
        oneDFormats.add(BarcodeFormat.RSS_EXPANDED);
        oneDFormats.add(BarcodeFormat.UPC_A);
        oneDFormats.add(BarcodeFormat.UPC_E);
        oneDFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        HINTS_ONE_D.put(DecodeHintType.POSSIBLE_FORMATS, oneDFormats);
        HINTS_ONE_D.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS_ONE_D.put(DecodeHintType.CHARACTER_SET, "utf-8");
        HINTS_TWO_D = new EnumMap(DecodeHintType.class);
        // Exactly the four formats left out of the ONE_D list.
        List<BarcodeFormat> twoDFormats = new ArrayList();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.QR_CODE);
        HINTS_TWO_D.put(DecodeHintType.POSSIBLE_FORMATS, twoDFormats);
        HINTS_TWO_D.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS_TWO_D.put(DecodeHintType.CHARACTER_SET, "utf-8");
        HINTS_QR_CODE = new EnumMap(DecodeHintType.class);
        // singletonList gives an immutable one-element list, so this map's format list cannot be
        // changed through the map.
        HINTS_QR_CODE.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        HINTS_QR_CODE.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS_QR_CODE.put(DecodeHintType.CHARACTER_SET, "utf-8");
        HINTS_CODE_128 = new EnumMap(DecodeHintType.class);
        HINTS_CODE_128.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        HINTS_CODE_128.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS_CODE_128.put(DecodeHintType.CHARACTER_SET, "utf-8");
        HINTS_EAN_13 = new EnumMap(DecodeHintType.class);
        HINTS_EAN_13.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        HINTS_EAN_13.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS_EAN_13.put(DecodeHintType.CHARACTER_SET, "utf-8");
        HINTS_PRODUCT = new EnumMap(DecodeHintType.class);
        // Mixes one 2D format with three linear ones: QR_CODE, UPC_A, EAN_13 and CODE_128.
        List<BarcodeFormat> productFormats = new ArrayList();
        productFormats.add(BarcodeFormat.QR_CODE);
        productFormats.add(BarcodeFormat.UPC_A);
        productFormats.add(BarcodeFormat.EAN_13);
        productFormats.add(BarcodeFormat.CODE_128);
        HINTS_PRODUCT.put(DecodeHintType.POSSIBLE_FORMATS, productFormats);
        HINTS_PRODUCT.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS_PRODUCT.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    // Tries the first binarizer, then falls back to the second one on failure.
    public static String decode(Bitmap bitmap) {
        // Declared outside the try so the catch block can reuse the already built luminance source
        // for the second attempt.
        RGBLuminanceSource source = null;
        try {
            int width = bitmap.getWidth();
            // Reads the ARGB pixels row by row with a stride of width, the row-major layout
            // RGBLuminanceSource takes.
            int pixels[] = new int[(bitmap.getWidth() * bitmap.getHeight())];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
            // If anything before this line throws, e.g. on a null bitmap, source stays null and
            // the fallback is skipped.
            source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // ZXing reports that no barcode was found by throwing, which sends control to the
            // fallback below.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS_ALL).getText();
        } catch (Exception e) {
            e.printStackTrace();
            if (source != null) {
                try {
                    // GlobalHistogramBinarizer applies one threshold to the whole image instead of
                    // HybridBinarizer's local thresholds, so it can read some images the first
                    // pass missed.
                    return new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), HINTS_ALL).getText();
                } catch (Throwable th) {
                    // Catching Throwable also absorbs errors, so this method reports any failure
                    // as null instead of propagating it.
                    th.printStackTrace();
                }
            }
            // Null when the first pass failed and the fallback either failed or could not run.
            return null;
        }
    }
}
