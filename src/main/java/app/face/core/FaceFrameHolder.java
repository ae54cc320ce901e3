/*
 * Keeps the latest camera frame and face-analysis results in one shared instance, so capture code
 * and later consumers see the same state. Frames arrive through setFrame, recent attributes build
 * up in a bounded list, and keepBestFrame remembers the highest-quality face frame seen. getBitmap
 * and getFrameJpeg turn the current NV21 frame into a rotated, mirrored bitmap that stays cached
 * until clearFrame runs.
 */
package app.face.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.dtf.face.log.RecordService;
import com.dtf.face.utils.ClientConfigUtil;
import com.dtf.toyger.base.algorithm.TGFaceAttr;
import com.dtf.toyger.base.face.ToygerFaceAttr;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.face.ui.BytesCodec;
import app.face.ui.FrameConverter;

public class FaceFrameHolder {
    /**
     * One shared instance holds all state; only decodeYuvBitmap is synchronized, so other callers
     * must coordinate their own access.
     */
    public static FaceFrameHolder INSTANCE = new FaceFrameHolder();

    public ArrayList<ToygerFaceAttr> attrs;
    public byte[] frameData;
    public int rotation;
    public byte[] bestFrameData;
    public ToygerFaceAttr bestAttr;
    public int width;
    public int height;
    /**
     * 帧缓存
     */
    public Bitmap cachedBitmap = null;


    public static FaceFrameHolder getInstance() {
        return INSTANCE;
    }

    public void clearAll() {
        clearAttrs();
        bestFrameData = null;
        bestAttr = null;
    }

    public void reset() {
        clearAll();
    }

    public void clearAttrs() {
        if (attrs != null) {
            attrs.clear();
        }
        // attrs starts out null, so addAttr drops everything until clearAttrs or clearAll has run
        // once.
        attrs = new ArrayList<>();
    }

    public void addAttr(ToygerFaceAttr attr) {
        // The cap comes from ClientConfigUtil.OooO0oo(). At most one entry is dropped before each
        // add, and only when the size already exceeds the cap, so with a cap of 3 the list grows
        // to 4 entries and then stays there.
        if (attrs != null && ClientConfigUtil.OooO0oo() > 0) {
            try {
                if (attrs.size() > ClientConfigUtil.OooO0oo()) {
                    attrs.remove(0);
                }
                attrs.add(attr);
            } catch (Throwable e) {
                RecordService.getInstance().recordException(e);
            }
        }
    }


    public void setFrame(byte[] data, int width, int height, int rotation) {
        // A null frame is ignored, and the previous frame and dimensions remain.
        if (data == null) return;
        frameData = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }


    public void keepBestFrame(ToygerFaceAttr bestAttr) {
        // The first call stores whatever arrives. After that, a frame replaces the best only if it
        // has a face and strictly higher quality, so ties keep the earlier frame. bestFrameData is
        // the same array reference as frameData, not a copy.
        if (bestFrameData == null) {
            bestFrameData = frameData;
            this.bestAttr = bestAttr;
        } else if (this.bestAttr != null) {
            if (bestAttr.hasFace && bestAttr.quality > this.bestAttr.quality) {
                this.bestAttr = bestAttr;
                bestFrameData = frameData;
            }
        } else if (this.bestAttr == null) {
            this.bestAttr = bestAttr;
            bestFrameData = frameData;
        }
    }

    public Bitmap getBitmap() {
        // Once cachedBitmap exists it is returned no matter what the current frame is, so
        // clearFrame must run before a new frame can be decoded.
        return decodeYuvBitmap(frameData, width, height, rotation, true);
    }

    public byte[] getFrameJpeg() {
        Bitmap bitmap = decodeYuvBitmap(frameData, width, height, rotation, true);
        if (bitmap != null) {
            return BytesCodec.bitmapToBytes(bitmap);
        }
        return null;
    }

    public void clearFrame() {
        frameData = null;
        try {
            if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                cachedBitmap.recycle();
            }
            cachedBitmap = null;
        } catch (Throwable e) {

        }
    }

    /**
     * Converts NV21 data to a full-quality JPEG, reads its bounds, decodes with a sample size
     * aimed at half the size, then rotates and optionally mirrors horizontally. Any exception
     * leaves cachedBitmap as it was, so the result may be null.
     */
    public final synchronized Bitmap decodeYuvBitmap(byte[] frameData, int width, int height, int rotation, boolean reverse) {
        if (cachedBitmap != null) {
            return cachedBitmap;
        }
        if (frameData == null || width == 0 || height == 0) {
            return null;
        }
        byte[] jpegBuffer;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            YuvImage yuv = new YuvImage(frameData, ImageFormat.NV21, width, height, null);
            Rect rect = new Rect(0, 0, width, height);
            yuv.compressToJpeg(rect, 100, out);
            jpegBuffer = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBuffer, 0, jpegBuffer.length, options);
            options.inSampleSize = FrameConverter.calculateInSampleSize(options, options.outWidth / 2, options.outHeight / 2);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            bitmap = BitmapFactory.decodeByteArray(jpegBuffer, 0, jpegBuffer.length, options);
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

                if (reverse) {
                    float[] mirrorY = {-1, 0, 0, 0, 1, 0, 0, 0, 1};
                    Matrix matrixMirrorY = new Matrix();
                    matrixMirrorY.setValues(mirrorY);
                    Bitmap reversedBitmap = Bitmap.createBitmap(rotateBitmap, 0, 0, rotateBitmap.getWidth(), rotateBitmap.getHeight(),
                            matrixMirrorY, true);
                    // createBitmap may return its source unchanged, so the old bitmap is recycled
                    // only when a new one was made.
                    if (rotateBitmap != reversedBitmap) {
                        rotateBitmap.recycle();
                        rotateBitmap = reversedBitmap;
                    }
                }
                if (bitmap != rotateBitmap) {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }

                cachedBitmap = rotateBitmap;
            }
        } catch (Exception e) {
        }

        return cachedBitmap;
    }

    /**
     * Produces a bracketed, comma-separated list of each attribute's toString, or "[]" when attrs
     * is null or empty.
     */
    public String describeAttrs() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (attrs != null) {
            for (int i = 0; i < attrs.size(); i++) {
                TGFaceAttr attr = attrs.get(i);
                if (i != 0) {
                    sb.append(",");
                }
                sb.append(attr.toString());
            }
        }
        sb.append("]");
        return sb.toString();
    }


}
