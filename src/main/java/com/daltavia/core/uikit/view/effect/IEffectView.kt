package com.daltavia.core.uikit.view.effect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.DrawableRes
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGAImageView
import java.io.File
import java.io.InputStream
import java.net.URL

/**
 * A view that plays an SVGA effect (from assets, a URL, a file or a stream, optionally with dynamic
 * images and texts) and reports its progress to an [EffectCallback]. [EffectView] is the one that
 * draws it; the play settings below apply to the next effect shown.
 */
abstract class IEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Which frame stays on screen when the effect ends. */
    enum class FillMode { Forward, Backward }

    /** Progress of the effect being shown; every method has an empty default. */
    interface EffectCallback {
        /** The effect was loaded and started. */
        fun onComplete(view: IEffectView?) {}
        fun onStep(frame: Int, percentage: Double) {}
        fun onPause() {}
        fun onRepeat() {}
        /** The effect played to its end (also told as [onSvgaAnimalFinished]). */
        fun onFinished() = onSvgaAnimalFinished()
        fun onSvgaAnimalFinished() {}
        /** The effect could not be loaded (also told as [onLoadError]). */
        fun onError(msg: String) = onLoadError(msg)
        fun onLoadError(detail: String) {}
    }

    /** The SVGA view that draws the effect. */
    abstract val imageView: SVGAImageView

    protected var mCallback: EffectCallback? = null

    /** Times to play (0: endlessly). */
    @JvmField
    var mLoopCount: Int = 0

    @JvmField
    var mClearsAfterStop: Boolean = true

    @JvmField
    var mClearsAfterDetached: Boolean = true

    @JvmField
    var mFillMode: FillMode = FillMode.Forward

    /** Colour of a dynamic text that names none. */
    var mTextColor: Int = Color.WHITE

    /** Size (px) of the dynamic texts: 6sp. */
    var mTextSize_6sp: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, resources.displayMetrics)

    /** A drawable resource as a bitmap for a dynamic image, or null. */
    fun loadBitMap(@DrawableRes resId: Int): Bitmap? = BitmapFactory.decodeResource(resources, resId)

    fun setMLoopCount(loopCount: Int) {
        mLoopCount = loopCount
    }

    fun setMClearsAfterStop(clearsAfterStop: Boolean) {
        mClearsAfterStop = clearsAfterStop
    }

    fun setMClearsAfterDetached(clearsAfterDetached: Boolean) {
        mClearsAfterDetached = clearsAfterDetached
    }

    fun setMFillMode(fillMode: FillMode) {
        mFillMode = fillMode
    }

    abstract fun showEffect(assetsName: String, callback: EffectCallback?)

    abstract fun showEffect(url: URL, callback: EffectCallback?)

    abstract fun showEffectWithAsset(
        assetsName: String,
        dynamicImageKeys: Array<String>? = null,
        dynamicValues: Array<String>? = null,
        dynamicTextPaintList: ArrayList<TextPaint>? = null,
        userCircleImage: Boolean? = null,
        setupTypes: IntArray? = null,
        callback: EffectCallback? = null,
    )

    abstract fun showEffectWithURL(
        url: URL,
        dynamicImageKeys: Array<String>? = null,
        dynamicValues: Array<String>? = null,
        dynamicTextPaintList: ArrayList<TextPaint>? = null,
        setupTypes: IntArray? = null,
        userCircleImage: Boolean? = null,
        callback: EffectCallback? = null,
    )

    abstract fun showEffectWithInputStream(
        inputStream: InputStream,
        cacheKey: String,
        dynamicImageKeys: Array<String>? = null,
        dynamicImageUrls: Array<String>? = null,
        dynamicTextPaintList: ArrayList<TextPaint>? = null,
        setupTypes: IntArray? = null,
        userCircleImage: Boolean? = null,
        callback: EffectCallback? = null,
    )

    abstract fun showEffectWithInputStream(
        inputStream: InputStream,
        cacheKey: String?,
        dynamicImageKey: String?,
        dynamicImageUrl: String?,
        userCircleImage: Boolean? = null,
        callback: EffectCallback? = null,
    )

    abstract fun showEffectWithFile(
        file: File,
        dynamicImageKey: String?,
        dynamicImageUrl: String?,
        setupTypes: Int,
        userCircleImage: Boolean? = null,
        callback: EffectCallback? = null,
    )

    abstract fun showEffectWithFile(
        file: File,
        dynamicImageKeys: Array<String>? = null,
        dynamicImageUrls: Array<String>? = null,
        dynamicTextPaintList: ArrayList<TextPaint>? = null,
        setupTypes: IntArray? = null,
        userCircleImage: Boolean? = null,
        callback: EffectCallback? = null,
    )

    abstract fun stopEffect()
}
