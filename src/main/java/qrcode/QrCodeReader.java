package qrcode;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import o0O0oOoo.oO0000o0_2;
import o0O0oOoo.oO000O0;
import o0O0oOoo.oO000o00_2;
import o0O0oOoo.oO0Ooooo_2;
import o0O0oOoo.ooOOOOoo_2;

import o0O0ooo0.o0000_2;
import o0O0ooo0.o0000oo_2;

public class QrCodeReader {
    /**
     * These maps are public and mutable, so any change to one reaches every caller that uses it.
     */
    public static final Map<oO0Ooooo_2, Object> HINTS_ALL = new EnumMap(oO0Ooooo_2.class);
    public static final Map<oO0Ooooo_2, Object> HINTS_ONE_D;
    public static final Map<oO0Ooooo_2, Object> HINTS_TWO_D;
    public static final Map<oO0Ooooo_2, Object> HINTS_QR_CODE;
    public static final Map<oO0Ooooo_2, Object> HINTS_CODE_128;
    public static final Map<oO0Ooooo_2, Object> HINTS_EAN_13;
    public static final Map<oO0Ooooo_2, Object> HINTS_PRODUCT;

    static {
        List<oO0000o0_2> allFormats = new ArrayList();
        allFormats.add(oO0000o0_2.AZTEC);
        allFormats.add(oO0000o0_2.CODABAR);
        allFormats.add(oO0000o0_2.CODE_39);
        allFormats.add(oO0000o0_2.CODE_93);
        allFormats.add(oO0000o0_2.CODE_128);
        allFormats.add(oO0000o0_2.DATA_MATRIX);
        allFormats.add(oO0000o0_2.EAN_8);
        allFormats.add(oO0000o0_2.EAN_13);
        allFormats.add(oO0000o0_2.ITF);
        allFormats.add(oO0000o0_2.MAXICODE);
        allFormats.add(oO0000o0_2.PDF_417);
        allFormats.add(oO0000o0_2.QR_CODE);
        allFormats.add(oO0000o0_2.RSS_14);
        allFormats.add(oO0000o0_2.RSS_EXPANDED);
        allFormats.add(oO0000o0_2.UPC_A);
        allFormats.add(oO0000o0_2.UPC_E);
        allFormats.add(oO0000o0_2.UPC_EAN_EXTENSION);
        // HINTS_ALL lists all seventeen formats and is the only map that decode uses.
        HINTS_ALL.put(oO0Ooooo_2.POSSIBLE_FORMATS, allFormats);
        HINTS_ALL.put(oO0Ooooo_2.TRY_HARDER, Boolean.TRUE);
        HINTS_ALL.put(oO0Ooooo_2.CHARACTER_SET, "utf-8");
        HINTS_ONE_D = new EnumMap(oO0Ooooo_2.class);
        List<oO0000o0_2> oneDFormats = new ArrayList();
        oneDFormats.add(oO0000o0_2.CODABAR);
        oneDFormats.add(oO0000o0_2.CODE_39);
        oneDFormats.add(oO0000o0_2.CODE_93);
        oneDFormats.add(oO0000o0_2.CODE_128);
        oneDFormats.add(oO0000o0_2.EAN_8);
        oneDFormats.add(oO0000o0_2.EAN_13);
        oneDFormats.add(oO0000o0_2.ITF);
        oneDFormats.add(oO0000o0_2.PDF_417);
        oneDFormats.add(oO0000o0_2.RSS_14);
        oneDFormats.add(oO0000o0_2.RSS_EXPANDED);
        oneDFormats.add(oO0000o0_2.UPC_A);
        oneDFormats.add(oO0000o0_2.UPC_E);
        oneDFormats.add(oO0000o0_2.UPC_EAN_EXTENSION);
        HINTS_ONE_D.put(oO0Ooooo_2.POSSIBLE_FORMATS, oneDFormats);
        HINTS_ONE_D.put(oO0Ooooo_2.TRY_HARDER, Boolean.TRUE);
        HINTS_ONE_D.put(oO0Ooooo_2.CHARACTER_SET, "utf-8");
        HINTS_TWO_D = new EnumMap(oO0Ooooo_2.class);
        List<oO0000o0_2> twoDFormats = new ArrayList();
        twoDFormats.add(oO0000o0_2.AZTEC);
        twoDFormats.add(oO0000o0_2.DATA_MATRIX);
        twoDFormats.add(oO0000o0_2.MAXICODE);
        twoDFormats.add(oO0000o0_2.QR_CODE);
        HINTS_TWO_D.put(oO0Ooooo_2.POSSIBLE_FORMATS, twoDFormats);
        HINTS_TWO_D.put(oO0Ooooo_2.TRY_HARDER, Boolean.TRUE);
        HINTS_TWO_D.put(oO0Ooooo_2.CHARACTER_SET, "utf-8");
        HINTS_QR_CODE = new EnumMap(oO0Ooooo_2.class);
        // The singleton lists cannot be changed; use a new list to add formats.
        HINTS_QR_CODE.put(oO0Ooooo_2.POSSIBLE_FORMATS, Collections.singletonList(oO0000o0_2.QR_CODE));
        HINTS_QR_CODE.put(oO0Ooooo_2.TRY_HARDER, Boolean.TRUE);
        HINTS_QR_CODE.put(oO0Ooooo_2.CHARACTER_SET, "utf-8");
        HINTS_CODE_128 = new EnumMap(oO0Ooooo_2.class);
        HINTS_CODE_128.put(oO0Ooooo_2.POSSIBLE_FORMATS, Collections.singletonList(oO0000o0_2.CODE_128));
        HINTS_CODE_128.put(oO0Ooooo_2.TRY_HARDER, Boolean.TRUE);
        HINTS_CODE_128.put(oO0Ooooo_2.CHARACTER_SET, "utf-8");
        HINTS_EAN_13 = new EnumMap(oO0Ooooo_2.class);
        HINTS_EAN_13.put(oO0Ooooo_2.POSSIBLE_FORMATS, Collections.singletonList(oO0000o0_2.EAN_13));
        HINTS_EAN_13.put(oO0Ooooo_2.TRY_HARDER, Boolean.TRUE);
        HINTS_EAN_13.put(oO0Ooooo_2.CHARACTER_SET, "utf-8");
        HINTS_PRODUCT = new EnumMap(oO0Ooooo_2.class);
        // The product set is QR_CODE, UPC_A, EAN_13 and CODE_128, in that order.
        List<oO0000o0_2> productFormats = new ArrayList();
        productFormats.add(oO0000o0_2.QR_CODE);
        productFormats.add(oO0000o0_2.UPC_A);
        productFormats.add(oO0000o0_2.EAN_13);
        productFormats.add(oO0000o0_2.CODE_128);
        HINTS_PRODUCT.put(oO0Ooooo_2.POSSIBLE_FORMATS, productFormats);
        HINTS_PRODUCT.put(oO0Ooooo_2.TRY_HARDER, Boolean.TRUE);
        HINTS_PRODUCT.put(oO0Ooooo_2.CHARACTER_SET, "utf-8");
    }

    // Tries the first binarizer, then falls back to the second one on failure.
    public static String decode(Bitmap bitmap) {
        oO000o00_2 source = null;
        try {
            int width = bitmap.getWidth();
            // One ARGB int per pixel, row by row; width times height must fit in an int.
            int pixels[] = new int[(bitmap.getWidth() * bitmap.getHeight())];
            // The stride equals the width, so rows are packed with no gaps.
            bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
            source = new oO000o00_2(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // Any exception from the first attempt is logged and then falls through to the second
            // binarizer.
            return new ooOOOOoo_2().OooO00o(new oO000O0(new o0000oo_2(source)), HINTS_ALL).OooO0o();
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback runs only when the pixel source was built; a failure while reading
            // pixels returns null at once.
            if (source != null) {
                try {
                    return new ooOOOOoo_2().OooO00o(new oO000O0(new o0000_2(source)), HINTS_ALL).OooO0o();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            // Null means neither attempt decoded anything.
            return null;
        }
    }
}
