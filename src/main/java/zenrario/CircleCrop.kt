/*
 * Glide transformation that cuts the largest centered square from a bitmap, paints it as a filled
 * circle and strokes a border ring over its edge. The border width arrives in dp and is converted
 * to pixels with the system density. That pixel width and the border color are both written into
 * the disk cache key.
 */
package zenrario

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 圆形裁剪
 */
class CircleCrop(borderWidth: Int, borderColor: Int) : BitmapTransformation() {
    private val ID = CircleCrop::class.java.name
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    private var mWidth: Float

    init {
        val density = Resources.getSystem().displayMetrics.density
        mWidth = density * borderWidth
    }

    private val mPaint: Paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = mWidth
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return cropCircle(pool, toTransform)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Eight bytes hold the 4-byte float width followed by the 4-byte color int.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mWidth).putInt(mPaint.color).array())
    }

    private fun cropCircle(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null
        // The side shrinks by half the border width; for a 200x300 source and a 4px border, size
        // is 198, cut from offset (1, 51).
        val size = (Math.min(source.width, source.height) - mWidth / 2).toInt()

        val squared = Bitmap.createBitmap(source, ((source.width - size) / 2.toFloat()).toInt(), ((source.height - size) / 2.toFloat()).toInt(), size, size)

        val result = pool[size, size, Bitmap.Config.ARGB_8888]

        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //抗锯齿
        paint.isAntiAlias = true
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        // The ring's radius is reduced by half the stroke, because a stroke is centered on its
        // path; this keeps the whole ring inside the bitmap.
        canvas.drawCircle(r, r, r - mWidth / 2, mPaint)
        return result
    }
}
