/*
 * Decodes PDF417 barcodes from a binary image. The detector finds each symbol's corner points, and
 * the scanning decoder reads codewords between them, bounded by minimum and maximum widths derived
 * from those points. Each decoded symbol becomes a result with text, raw bytes, points,
 * error-correction level and any extra metadata. decode asks for a single symbol and returns only
 * the first result, while decodeAll can return several when multiple is true.
 */
package app.barcode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zxing.BarcodeFormat;
import zxing.BinaryBitmap;
import zxing.ChecksumException;
import zxing.DecodeHintType;
import zxing.FormatException;
import zxing.NotFoundException;
import zxing.Reader;
import zxing.Result;
import zxing.ResultMetadataType;
import zxing.ResultPoint;

import common.DecoderResult;

import decoder.PDF417ScanningDecoder;

import detector.Detector;
import detector.PDF417DetectorResult;

public final class PDF417Reader implements Reader {
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException, ChecksumException {
        Result[] result = decodeAll(image, hints, false);
        // When no symbol is found, decodeAll returns an empty array, and this check turns that
        // into NotFoundException.
        if (result == null || result.length == 0 || result[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return result[0];
    }

    @Override
    public void reset() {
    }

    public static Result[] decodeAll(BinaryBitmap image, Map<DecodeHintType, ?> hints, boolean multiple) throws NotFoundException, FormatException, ChecksumException {
        List<Result> results = new ArrayList();
        PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
        for (ResultPoint[] points : detectorResult.getPoints()) {
            // Points 4 to 7 are the four boundary points for the decoder, and all eight points
            // feed the width bounds.
            DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], calculateMinWidthArray(points), calculateMaxWidth(points));
            Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            // getOther is cast without a type check, so it must be null or a PDF417ResultMetadata.
            PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            results.add(result);
        }
        return (Result[]) results.toArray(new Result[results.size()]);
    }

    public static int calculateMaxWidth(ResultPoint[] p) {
        // Takes the widest of four horizontal spans: 0–4 and 1–5 as they are, and 6–2 and 7–3
        // scaled by 17/18 with integer division. Spans of 36, 54, 40 and 18 become 36, 51, 40 and
        // 17, giving 51. A missing point counts as 0.
        return Math.max(Math.max(calculateWidth(p[0], p[4]), (calculateWidth(p[6], p[2]) * 17) / 18), Math.max(calculateWidth(p[1], p[5]), (calculateWidth(p[7], p[3]) * 17) / 18));
    }

    public static int calculateWidth(ResultPoint topResult, ResultPoint bottomResult) {
        if (topResult == null || bottomResult == null) {
            return 0;
        }
        // The cast truncates, so a distance of 12.9 gives 12.
        return (int) Math.abs(topResult.getX() - bottomResult.getX());
    }

    public static int calculateMinWidth(ResultPoint topResult, ResultPoint bottomResult) {
        if (topResult == null || bottomResult == null) {
            // Returns Integer.MAX_VALUE rather than 0 when either point is missing, the opposite
            // fallback to calculateWidth.
            return Integer.MAX_VALUE;
        }
        return (int) Math.abs(topResult.getX() - bottomResult.getX());
    }

    public static int calculateMinWidthArray(ResultPoint[] p) {
        // Mirrors calculateMaxWidth but takes the smallest of the same four spans, again scaling
        // the 6–2 and 7–3 spans by 17/18.
        return Math.min(Math.min(calculateMinWidth(p[0], p[4]), (calculateMinWidth(p[6], p[2]) * 17) / 18), Math.min(calculateMinWidth(p[1], p[5]), (calculateMinWidth(p[7], p[3]) * 17) / 18));
    }
}
