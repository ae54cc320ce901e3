/*
 * Glide transformation that blurs a bitmap with RenderScript's intrinsic blur, which accepts radii
 * only up to 25. For larger requests the constructor caps the radius and derives a factor by which
 * the image is shrunk before blurring. transform draws the source into a pooled bitmap of that
 * size, blurs it between two allocations and returns it, while equals, hashCode and
 * updateDiskCacheKey identify instances to Glide's caches.
 */
package glide.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import java.security.MessageDigest
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import app.logging.LogManager
class RsBlurTransformation(
        context: Context,
        blurRadius: Float
) : BitmapTransformation() {
    private val tag = "RsBlur"
    private val cacheKey = "me.daltavia.glide.RsBlur"

    private val renderScript = RenderScript.create(context)
    private val blurRadius: Float
    private val scaleFactor: Float

    /**
     * Example: a requested radius of 50 gives scaleFactor 0.5 and radius 25; a radius of 10 keeps
     * scale 1 and radius 10.
     */
    init {
        // RenderScript 的模糊半径最大为 25，超出时先按比例缩小图片再模糊
        this.scaleFactor = if (blurRadius <= RS_MAX_BLUR_RADIUS) 1f else RS_MAX_BLUR_RADIUS / blurRadius
        this.blurRadius = if (blurRadius <= RS_MAX_BLUR_RADIUS) blurRadius else RS_MAX_BLUR_RADIUS
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cost = SystemClock.elapsedRealtime()
        // Sizes are truncated: with scaleFactor 0.5 a 401x300 source gives a 200x150 bitmap, which
        // is also the size returned.
        val blurWidth = (toTransform.width * scaleFactor).toInt()
        val blurHeight = (toTransform.height * scaleFactor).toInt()
        val blur = pool[blurWidth, blurHeight, toTransform.config]
        Canvas(blur).drawBitmap(toTransform, Rect(0, 0, toTransform.width, toTransform.height), Rect(0, 0, blurWidth, blurHeight), null)
        val from = Allocation.createFromBitmap(renderScript, blur)
        // The intrinsic blur writes into a separate output allocation of the same type as the
        // input.
        val to = Allocation.createTyped(renderScript, from.type)
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        script.setRadius(blurRadius)
        script.setInput(from)
        script.forEach(to)
        to.copyTo(blur)
        // Allocations and script are created and destroyed on each call; only the RenderScript
        // context is kept.
        from.destroy()
        to.destroy()
        script.destroy()
        LogManager.getLogger().d(tag, "transform :: input = ${toTransform.width}x${toTransform.height}, blur-size = ${blur.width}x${blur.height}, cost = ${SystemClock.elapsedRealtime() - cost}ms")
        return blur
    }

    private fun getKeyBytes(): ByteArray {
        return cacheKey.toByteArray(Key.CHARSET)
    }

    override fun equals(other: Any?): Boolean {
        return other is RsBlurTransformation &&
                other.blurRadius == blurRadius &&
                other.scaleFactor == scaleFactor
    }

    override fun hashCode(): Int {
        return getKeyBytes().contentHashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(getKeyBytes())
        // Radius and scale go into the digest so different radii give different disk cache keys.
        messageDigest.update("$blurRadius:$scaleFactor".toByteArray(Key.CHARSET))
    }

    companion object {
        private const val RS_MAX_BLUR_RADIUS = 25f
    }
}
