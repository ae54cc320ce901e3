package app.glide.rounded

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader

import java.security.MessageDigest

import com.bumptech.glide.Glide

import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

/**
 * Crops the centre of the source to the output aspect ratio and rounds its corners. The radii are
 * given in output pixels.
 */
class RoundedBitmapTransformation
/**
 * select a round bitmap transformer.
 *
 * @param context            context used to reach Glide's bitmap pool
 * @param leftTopRadius      top-left radius
 * @param leftBottomRadius   bottom-left radius
 * @param rightTopRadius     top-right radius
 * @param rightBottomRadius  bottom-right radius
 */(context: Context, leftTopRadius: Float?, leftBottomRadius: Float?, rightTopRadius: Float?,
    rightBottomRadius: Float?) :
    Transformation<Bitmap> {

    // LeftTop radius
    protected var leftTop: Float? = 0f

    // LeftBottom radius
    protected var leftBottom: Float? = 0f

    // RightTop radius
    protected var rightTop: Float? = 0f

    // RightBottom radius
    protected var rightBottom: Float? = null

    // glide BitmapPool
    private val bitmapPool: BitmapPool by lazy {
        // Resolved on first use, so constructing the transformation does not touch Glide.
        Glide.get(context).bitmapPool
    }


    override fun transform(context: Context,
                           resource: Resource<Bitmap>,
                           outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val source = resource.get()
        var inWidth: Int
        var inHeight: Int

        //If the width is larger than the height
        if (outWidth > outHeight) {
            //Take the full source width and derive the height from the output ratio
            inWidth = source.width
            // Example: a 1000x800 source with a 200x100 output gives a 1000x500 crop. A 1000x400
            // source would need 500 rows, so the crop falls back to 800x400.
            inHeight = (source.width * (outHeight.toFloat() / outWidth).toFloat()).toInt()
            if (inHeight > source.height) {
                //If the derived height does not fit, take the full source height instead
                inHeight = source.height
                inWidth = (source.height * (outWidth.toFloat() / outHeight).toFloat()).toInt()
            }
        } else if (outWidth < outHeight) {
            //If the width is smaller than the height
            //Take the full source height and derive the width from the output ratio
            inHeight = source.height
            inWidth = (source.height * (outWidth.toFloat() / outHeight).toFloat()).toInt()
            if (inWidth > source.width) {
                //If the derived width does not fit, take the full source width instead
                inWidth = source.width
                inHeight = (source.width * (outHeight.toFloat() / outWidth).toFloat()).toInt()
            }
        } else {
            //If wide = tall, use the shorter source side for both sides
            inHeight = minOf(source.height, source.width)
            inWidth = inHeight
        }
        //Scale the corner radii to the cropped size
        val leftTop = this.leftTop?.times(inHeight.toFloat() / outHeight)?.toFloat()
        // Each radius is multiplied by inHeight/outHeight. For example, 10 becomes 50 for a
        // 500-row crop and a 100-row output.
        val leftBottom = this.leftBottom?.times(inHeight.toFloat() / outHeight)?.toFloat()
        val rightTop = this.rightTop?.times(inHeight.toFloat() / outHeight)?.toFloat()
        val rightBottom = this.rightBottom?.times(inHeight.toFloat() / outHeight)
            ?.toFloat()
        var result =
            bitmapPool[inWidth, inHeight, Bitmap.Config.ARGB_8888]
        if (result == null) {
            result = Bitmap.createBitmap(inWidth, inHeight, Bitmap.Config.ARGB_8888)
        }
        //Draw Fillet
        val canvas = Canvas(result)
        val paint = Paint()
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Halving the leftover margin centres the crop. For the 1000x500 crop of a 1000x800
        // source, left is 0 and top is 150.
        val left = (source.width - inWidth) / 2
        val top = (source.height - inHeight) / 2

        // Center the crop inside the source bitmap
        if (left != 0 || top != 0) {
            // Shifting the shader by the margins maps the crop's top-left source pixel to the
            // canvas origin.
            val matrix = Matrix()
            matrix.setTranslate(
                (-left).toFloat(),
                (-top).toFloat()
            )
            shader.setLocalMatrix(matrix)
        }

        paint.shader = shader
        paint.isAntiAlias = true
        // The canvas has the crop size, so the returned bitmap is inWidth x inHeight rather than
        // outWidth x outHeight.
        val rectF = RectF(
            0f, 0f, canvas.width.toFloat(), canvas.height
                .toFloat()
        )
        // Eight values as x/y pairs, clockwise from top-left, in the order Path.addRoundRect
        // expects. A null radius gives a square corner.
        val radius = floatArrayOf(
            leftTop ?: 0f, leftTop ?: 0f, rightTop
                ?: 0f, rightTop ?: 0f, rightBottom ?: 0f, rightBottom
                ?: 0f, leftBottom ?: 0f, leftBottom ?: 0f
        )
        val path = Path()
        path.addRoundRect(rectF, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
        // obtain returns null only for a null bitmap, and result is non-null here.
        return BitmapResource.obtain(result, bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}


    // Runs after the property initializers, so these arguments, null included, replace the
    // defaults.
    init {
        //This is where you set the fillet radius
        leftTop = leftTopRadius
        leftBottom = leftBottomRadius
        rightTop = rightTopRadius
        rightBottom = rightBottomRadius
    }
}
