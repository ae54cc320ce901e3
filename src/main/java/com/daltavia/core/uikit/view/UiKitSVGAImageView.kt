/*
 * Plays SVGA animations from asset names, URLs or files under the app's files directory, and can
 * first replace named images or texts in the animation. Every load path ends in an SVGAParser
 * parse call with a DynamicParseCompletion. That completion builds an SVGADynamicEntity from
 * parallel arrays of keys, values and setup types, sets the drawable, copies the stored loop and
 * clear settings onto the view, and starts playback. Text colour, text sizes, loops and clear
 * flags are read only when a parse completes, so they must be set before that moment. The shared
 * mCallback is overwritten by every load call and reports success or failure for the latest one.
 * playWithClickAreas is a separate path: it decodes an asset with drawable resources and reports
 * taps and the end of playback through SvgaCallback.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.refresh.LoggerProvider
import com.opensource.svgaplayer.R.dimen
import com.opensource.svgaplayer.R
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAClickAreaListener
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.image2.ImageLoader
import java.io.File
import java.io.FileInputStream
import java.net.URL
import app.util7.NumberUtils

/**
 * SDK 公共 SVGA 动画图片
 * 增加了根据设置类型的逻辑：设置String类型、字资源、Bitmap的不同逻辑
 */
class UiKitSVGAImageView : SVGAImageView {

    /**
     * The three setup-type codes tell DynamicParseCompletion how to read each value: 0 as an image
     * URL, 1 as text drawn with a TextPaint, 2 as a drawable resource id written as a string.
     */
    companion object {
        private val TAG = UiKitSVGAImageView::class.java.simpleName
        private const val SETUP_IMAGE_TYPE = 0
        private const val SETUP_TEXT_TYPE = 1
        private const val SETUP_DRAWABLE_TYPE = 2

        /**
         * Public getters expose the private type codes, so callers can build setupTypes arrays
         * without hard-coding 0, 1 and 2.
         */
        fun getSetupImageType() = SETUP_IMAGE_TYPE

        fun getSetupTextType() = SETUP_TEXT_TYPE

        fun getSetupDrawableType() = SETUP_DRAWABLE_TYPE
    }

    /**
     * Created on the first load call and reused by every later one.
     */
    private var svgaParser: SVGAParser? = null
    /**
     * Replaced by each load call. The completion reads it only when parsing ends, so a load
     * started earlier reports to the callback of the most recent call.
     */
    private var mCallback: EffectCallback? = null
    /**
     * This flag and mClearAfterDetached are copied to the view only in onComplete, and
     * mClearAfterDetached is also read by stopEffect. Changing them affects the next load, not one
     * already playing.
     */
    private var mClearsAfterStop = true
    private var mClearAfterDetached = true
    /**
     * Only the file-path loader reads this; when false, a timestamp is appended to the cache key
     * so each load gets a new key.
     */
    private var mEnableCacheKey = true

    /**
     * 动画循环次数
     */
    private var mLoops: Int = 1
    /**
     * Text colour and default size for SETUP_TEXT_TYPE keys; the size starts as the library's
     * svga_text_size dimension in pixels.
     */
    private var textColor = Color.WHITE
    private var textSize = resources.getDimensionPixelSize(dimen.svga_text_size).toFloat()
    /**
     * Read from the autoPlay attribute; when false, window visibility changes never start or pause
     * the animation.
     */
    private var attrAutoPlay = true

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that layout inflation
     * and code need.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Only autoPlay is read here; the array is recycled in finally so it is released even if
        // reading throws.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageView)
        typeArray.apply {
            try {
                attrAutoPlay = getBoolean(R.styleable.SVGAImageView_autoPlay, true)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Resumes or pauses with the window, but not after the SVGA drawable was cleared and not while
     * the view itself is hidden.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any other drawable, or none, yields null here, so the cleared check passes and the
        // visibility rules still apply.
        val drawable = drawable as? SVGADrawable
        if (drawable?.cleared == true) {
            return
        }
        // The parameter is the window's visibility, while this checks the view's own. A GONE or
        // INVISIBLE view is therefore not restarted when its window reappears.
        if (getVisibility() != View.VISIBLE) {
            return
        }
        if (attrAutoPlay) {
            if (visibility == View.VISIBLE) {
                startAnimation()
            } else {
                pauseAnimation()
            }
        }
    }

    fun setTextColor(@ColorInt color: Int) {
        textColor = color
    }

    /**
     * Converts the dimension to whole pixels; the Float overload below takes a pixel size as is.
     */
    fun setTextSize(@DimenRes resId: Int) {
        textSize = resources.getDimensionPixelSize(resId).toFloat()
    }

    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }

    /** Text sizes of single text keys, by their index in the key array (others take [textSize]). */
    private val keyTextSizes = HashMap<Int, Float>()

    /**
     * Example: setKeyTextSize(1, id) makes the text key at index 1 use that size while index 0
     * keeps textSize. Entries for indexes that are not text keys are stored but never read.
     */
    fun setKeyTextSize(index: Int, @DimenRes resId: Int) {
        keyTextSizes[index] = resources.getDimensionPixelSize(resId).toFloat()
    }

    fun setmClearAfterDetached(mClearAfterDetached: Boolean) {
        this.mClearAfterDetached = mClearAfterDetached
    }

    fun setmClearsAfterStop(mClearsAfterStop: Boolean) {
        this.mClearsAfterStop = mClearsAfterStop
    }

    fun setmEnableCacheKey(mEnableCacheKey: Boolean) {
        this.mEnableCacheKey = mEnableCacheKey
    }

    /**
     * Copied to the view's loops property in onComplete, just before playback starts.
     */
    fun setmLoops(mLoops: Int) {
        this.mLoops = mLoops
    }

    /**
     * Holds the parallel arrays for one load: index i of dynamicImageKeys pairs with index i of
     * dynamicValues, setupTypes and cornerRadii.
     */
    inner class DynamicParseCompletion(val dynamicImageKeys: Array<String>?, val dynamicValues: Array<String>?, val userCircleImage: Boolean?, val setupTypes: IntArray?, val cornerRadii: IntArray? = null) : SVGAParser.ParseCompletion {

        override fun onComplete(videoItem: SVGAVideoEntity) {
            LoggerProvider.logger.i(TAG, "SVGAParseCompletion -> onComplete :: videoItem = $videoItem, dynamicImageKeys = $dynamicImageKeys, dynamicValues = $dynamicValues, setupTypes = $setupTypes")

            // Replacements apply only when all three arrays exist and there are no more keys than
            // values or types; extra values or types are ignored. Example: 2 keys, 3 values and 2
            // types give 2 replacements, but 3 keys with 2 values give none and the plain
            // animation plays.
            val drawable = if (dynamicImageKeys != null
                && dynamicValues != null
                && setupTypes != null
                && dynamicImageKeys.size <= dynamicValues.size && dynamicImageKeys.size <= setupTypes.size) {
                SVGADrawable(videoItem, SVGADynamicEntity().apply {
                    for (i in dynamicImageKeys.indices) {
                        val setupType = setupTypes[i]
                        // Copied for the loader callbacks below, which set the image for this
                        // index.
                        val index = i
                        LoggerProvider.logger.i(TAG, "SVGAParseCompletion -> onComplete :: setupType = $setupType")
                        // A type other than the three codes matches no branch, so that key stays
                        // as it is in the animation.
                        when {
                            setupType == SETUP_IMAGE_TYPE -> {
                                // A positive corner radius takes precedence over userCircleImage;
                                // a missing or zero entry falls through to the circle or plain
                                // branch.
                                val cornerRadius = cornerRadii?.getOrNull(i) ?: 0
                                if (cornerRadius > 0) {
                                    // The bitmap is set only if the loader hands one back; a null
                                    // result leaves the key unchanged.
                                    ImageLoader.loadUrlBitmap(context, dynamicValues[i], cornerRadius = cornerRadius) { dynamicBitmap ->
                                        dynamicBitmap?.let { setDynamicImage(it, dynamicImageKeys[index]) }
                                    }
                                } else if (userCircleImage == true) {//显示圆角
                                    ImageLoader.loadUrlBitmap(
                                        context,
                                        dynamicValues[i],
                                        isCircle = true
                                    ) { dynamicBitmap ->
                                        dynamicBitmap?.let {
                                            setDynamicImage(it, dynamicImageKeys[index])
                                        }
                                    }
                                } else {
                                    // Passes the value string itself to the library's string
                                    // overload of setDynamicImage instead of loading a bitmap
                                    // here.
                                    setDynamicImage(dynamicValues[i], dynamicImageKeys[i])
                                }
                            }
                            setupType == SETUP_TEXT_TYPE -> {
                                val paint = TextPaint()
                                paint.color = textColor
                                // Colour and sizes are read now, when parsing finishes, not when
                                // the show call was made.
                                paint.textSize = keyTextSizes[i] ?: textSize
                                setDynamicText(dynamicValues[i], paint, dynamicImageKeys[i])
                            }
                            setupType == SETUP_DRAWABLE_TYPE -> {

                                try {
                                    // The value is parsed into an int resource id by
                                    // NumberUtils.parseIntOr. decodeResource may return null, in
                                    // which case the key is not replaced.
                                    val bitmap = BitmapFactory.decodeResource(resources, NumberUtils.parseIntOr(dynamicValues[i]))
                                    bitmap?.let {
                                        setDynamicImage(it, dynamicImageKeys[i])
                                    }
                                } catch (e: Exception) {
                                    // A failure here is logged and only this key is skipped; the
                                    // other keys and the animation still go ahead.
                                    LoggerProvider.logger.e(TAG, "SVGAParseCompletion::onComplete::decodeResource ${e.message}")
                                }
                            }
                        }
                    }
                })
            } else {
                // Reached when any array is null or shorter than the keys; the animation plays
                // with no replacements.
                SVGADrawable(videoItem)
            }
            setImageDrawable(drawable)
            // The stored settings are applied right before starting, so they hold for this
            // playback.
            loops = mLoops
            clearsAfterStop = mClearsAfterStop
            clearsAfterDetached = mClearAfterDetached
            startAnimation()
            // Called right after startAnimation; nothing here waits for the ImageLoader callbacks
            // above.
            mCallback?.onSuccess(this@UiKitSVGAImageView)
        }

        override fun onError() {
            LoggerProvider.logger.i(TAG, "SVGAParseCompletion -> onError ::")
            // A parse failure goes to whichever callback the latest load call stored.
            mCallback?.onError()
        }
    }

    /**
     * With no key or value, both arrays are empty, so onComplete's size check passes, the loop
     * runs zero times and the animation plays unchanged.
     */
    fun showEffect(assetsName: String, callback: EffectCallback? = null) {
        showEffect(assetsName, null, null, callback)
    }

    fun showEffect(assetsName: String, dynamicImageKey: String?, dynamicValue: String?, callback: EffectCallback?) {
        showEffect(assetsName, dynamicImageKey, dynamicValue, SETUP_IMAGE_TYPE, callback)
    }

    /**
     * Wraps the single key, value and type in one-element arrays; a null setupType passes null
     * types, so onComplete plays the plain animation. Example: key "k" with a null value gives 1
     * key and 0 values, which also plays the plain animation.
     */
    fun showEffect(assetsName: String, dynamicImageKey: String?, dynamicValue: String?, setupType: Int?, callback: EffectCallback?) {
        showEffectTo(assetsName, if (dynamicImageKey != null) arrayOf(dynamicImageKey) else emptyArray(),
            if (dynamicValue != null) arrayOf(dynamicValue) else emptyArray(),
            if (setupType != null) intArrayOf(setupType) else null,
            callback)
    }

    /**
     * The literal false selects the Boolean overload, which marks every key as an image and turns
     * off circle cropping.
     */
    fun showEffectTo(assetsName: String, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, callback: EffectCallback?) {
        showEffectTo(assetsName, dynamicImageKeys, dynamicImageUrls, false, callback)
    }

    /**
     * Exceptions thrown while starting the parse are caught and reported through the callback;
     * failures during parsing arrive through DynamicParseCompletion.onError instead.
     */
    fun showEffectTo(assetsName: String, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, setupTypes: IntArray?, callback: EffectCallback?) {
        mCallback = callback
        try {
            if (svgaParser == null) svgaParser = SVGAParser(context)
            svgaParser!!.parse(assetsName, DynamicParseCompletion(dynamicImageKeys, dynamicValues, false, setupTypes))
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError()
        }
    }

    fun showEffect(url: URL, callback: EffectCallback?) {
        showEffect(url, null, null, callback)
    }

    fun showEffect(url: URL, dynamicImageKey: String?, dynamicValue: String?, callback: EffectCallback?) {
        showEffect(url, dynamicImageKey, dynamicValue, SETUP_IMAGE_TYPE, callback)
    }

    fun showEffect(url: URL, dynamicImageKey: String?, dynamicValue: String?, setupType: Int?, callback: EffectCallback?) {
        showEffectTo(url, if (dynamicImageKey != null) arrayOf(dynamicImageKey) else emptyArray(),
            if (dynamicValue != null) arrayOf(dynamicValue) else emptyArray(),
            if (setupType != null) intArrayOf(setupType) else null,
            callback)
    }

    fun showEffectTo(url: URL, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, callback: EffectCallback?) {
        // Marks every key as SETUP_IMAGE_TYPE; null or empty keys give null types, which makes
        // onComplete skip replacements.
        val setupTypes = if (dynamicImageKeys != null && dynamicImageKeys.isNotEmpty()) {
            val array = IntArray(dynamicImageKeys.size)
            if (array.isNotEmpty()) {
                for (i in array.indices) {
                    LoggerProvider.logger.i(TAG, "showEffectTo :: index = $i, value = ${array[i]}")
                    array[i] = SETUP_IMAGE_TYPE
                }
            }
            array
        } else null
        // Resolves to the URL overload with IntArray types, which passes false for
        // userCircleImage.
        showEffectTo(url, dynamicImageKeys, dynamicImageUrls, setupTypes, callback)
    }

    fun showEffectTo(url: URL, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, setupTypes: IntArray?, callback: EffectCallback?) {
        mCallback = callback
        try {
            if (svgaParser == null) svgaParser = SVGAParser(context)
            svgaParser!!.parse(url, DynamicParseCompletion(dynamicImageKeys, dynamicValues, false, setupTypes))
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError()
        }
    }

    /**
     * Same as the overload above, but lets the caller choose circle cropping for image keys that
     * have no corner radius.
     */
    fun showEffectTo(url: URL, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, setupTypes: IntArray?, userCircleImage: Boolean?, callback: EffectCallback?) {
        mCallback = callback
        try {
            if (svgaParser == null) svgaParser = SVGAParser(context)
            svgaParser!!.parse(url, DynamicParseCompletion(dynamicImageKeys, dynamicValues, userCircleImage, setupTypes))
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError()
        }
    }

    /****
     * @param assetsName：SVGA资源名称+允许扩展的方法
     * @param dynamicImageKeys：替换的资源标识roomCardTitle_Bitmap
     * @param dynamicImageUrls：替换的资源标识下的值
     * @param userCircleImage：是否使用圆角图片
     * @param callback：回调
     ***/
    fun showEffectTo(assetsName: String, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, userCircleImage: Boolean, callback: EffectCallback?) {
        // As in the URL variant, every key becomes an image type, and null or empty keys give null
        // types so nothing is replaced.
        val setupTypes = if (dynamicImageKeys != null && dynamicImageKeys.isNotEmpty()) {
            val array = IntArray(dynamicImageKeys.size)
            if (array.isNotEmpty()) {
                for (i in array.indices) {
                    LoggerProvider.logger.i(TAG, "showEffectTo :: index = $i, value = ${array[i]}")
                    array[i] = SETUP_IMAGE_TYPE
                }
            }
            array
        } else null
        // The arguments are in Boolean-then-IntArray order, which selects the six-parameter asset
        // overload below.
        showEffectTo(assetsName, dynamicImageKeys, dynamicImageUrls, userCircleImage, setupTypes, callback)
    }

    /****
     * @param assetsName：SVGA资源名称+允许扩展的方法
     * @param dynamicImageKeys：替换的资源标识roomCardTitle_Bitmap
     * @param dynamicImageUrls：替换的资源标识下的值
     * @param userCircleImage：是否使用圆角图片
     * @param setupTypes：资源的设置方式,0默认为图片，1为文字，2为资源
     * @param callback：回调
     ***/
    fun showEffectTo(assetsName: String, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, userCircleImage: Boolean, setupTypes: IntArray?, callback: EffectCallback?) {
        // All asset overloads without corner radii end here; cornerRadii stays null, so only
        // userCircleImage decides how image keys are cropped.
        mCallback = callback
        try {
            if (svgaParser == null) svgaParser = SVGAParser(context)
            svgaParser!!.parse(assetsName, DynamicParseCompletion(dynamicImageKeys, dynamicImageUrls, userCircleImage, setupTypes))
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError()
        }
    }

    /**
     * Alias for the six-parameter asset overload, keeping its argument order.
     */
    fun playEffect(assetsName: String, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, userCircleImage: Boolean, setupTypes: IntArray?, callback: EffectCallback?) =
        showEffectTo(assetsName, dynamicImageKeys, dynamicValues, userCircleImage, setupTypes, callback)

    /** As [showEffectTo], with each image key's bitmap rounded by its [cornerRadii] entry (in px; 0 keeps it square). */
    fun playEffectWithSizes(assetsName: String, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, setupTypes: IntArray?, cornerRadii: IntArray?, callback: EffectCallback?) {
        // Circle cropping is off here; an image key with no positive radius gets its value passed
        // on as a plain string.
        mCallback = callback
        try {
            if (svgaParser == null) svgaParser = SVGAParser(context)
            svgaParser!!.parse(assetsName, DynamicParseCompletion(dynamicImageKeys, dynamicValues, false, setupTypes, cornerRadii))
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError()
        }
    }

    /**
     * A missing key or value becomes an empty array and circle cropping is off; onComplete's size
     * check decides what a null value alone does.
     */
    fun showEffectWithPath(path: String, dynamicImageKey: String?, dynamicValue: String?, callback: EffectCallback?) {
        showEffectWithPathTo(path, if (dynamicImageKey != null) arrayOf(dynamicImageKey) else arrayOf(),
            if (dynamicValue != null) arrayOf(dynamicValue) else arrayOf(), false, callback)
    }

    /****
     * @param path：本地安装路径
     * @param dynamicImageKeys：替换的资源标识roomCardTitle_Bitmap
     * @param dynamicImageUrls：替换的资源标识下的值
     * @param userCircleImage：是否使用圆角图片
     * @param callback：回调
     ***/
    fun showEffectWithPathTo(path: String, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, userCircleImage: Boolean?, callback: EffectCallback?) {
        // Marks every key as an image type; null or empty keys give null types and no replacement.
        val setupTypes = if (dynamicImageKeys != null && dynamicImageKeys.isNotEmpty()) {
            val array = IntArray(dynamicImageKeys.size)
            if (array.isNotEmpty()) {
                for (i in array.indices) {
                    LoggerProvider.logger.i(TAG, "showEffectTo :: index = $i, value = ${array[i]}")
                    array[i] = SETUP_IMAGE_TYPE
                }
            }
            array
        } else null
        // Passes types before userCircleImage, which selects the overload below.
        showEffectWithPathTo(path, dynamicImageKeys, dynamicImageUrls, setupTypes, userCircleImage, callback)
    }

    /****
     * @param path：本地安装路径
     * @param dynamicImageKeys：替换的资源标识roomCardTitle_Bitmap
     * @param dynamicImageUrls：替换的资源标识下的值
     * @param setupTypes：资源的设置方式,0默认为图片，1为文字，2为资源
     * @param userCircleImage：是否使用圆角图片
     * @param callback：回调
     ***/
    fun showEffectWithPathTo(path: String, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, setupTypes: IntArray?, userCircleImage: Boolean?, callback: EffectCallback?) {
        LoggerProvider.logger.i(TAG, "showEffectWithPath :: path = $path, dynamicImageKeys = $dynamicImageKeys, dynamicValues = $dynamicImageUrls")
        mCallback = callback
        try {
            // The path is used as is, prefixed with filesDir, or placed under filesDir/svga_res,
            // depending on the StringsKt checks. When neither check passes, "a.svga" becomes filesDir
            // + "/svga_res/a.svga".
            var filePath = ""
            val appBasePath = context.filesDir.absolutePath
            filePath = if (path.startsWith(appBasePath)) {
                path
            } else if (path.startsWith("svga_res")) {
                "$appBasePath/$path"
            } else {
                "$appBasePath/svga_res/${path}"
            }
            LoggerProvider.logger.i(TAG, "showEffectWithPath :: filePath = $filePath")
            val file = File(filePath)
            // A missing or zero-length file is reported through onError without parsing, and the
            // method returns.
            if (!file.exists() || file.length() == 0L) {
                mCallback?.onError()
                return
            }
            if (svgaParser == null) svgaParser = SVGAParser(context)
            // The cache key is the file name between the last slash and the last dot. Example:
            // ".../files/svga_res/a.svga" gives "a".
            val index = filePath.lastIndexOf("/") + 1
            val dotIndex = filePath.lastIndexOf(".")
            var cacheKey = filePath.substring(index, dotIndex)
            // Example: "a" becomes "a" followed by the current millisecond count, so two loads of
            // the same file get different keys.
            if (!mEnableCacheKey) {
                //强制不使用key
                cacheKey = "$cacheKey${System.currentTimeMillis()}"
            }
            LoggerProvider.logger.i(TAG, "showEffectWithPath :: cacheKey = $cacheKey")
            // The open stream is handed to the parser together with the key and a completion that
            // carries the caller's types and circle flag.
            svgaParser!!.parse(FileInputStream(file), cacheKey, DynamicParseCompletion(dynamicImageKeys, dynamicImageUrls, userCircleImage, setupTypes), true)
        } catch (e: Exception) {
            e.printStackTrace()
            // The catch covers the path and key steps as well as the parse call, and reports any
            // exception through the stored callback.
            mCallback?.onError()
        }
    }

    /** Told by [playWithClickAreas]: the animation ended, one of its images was tapped, or it failed to load. */
    interface SvgaCallback {
        /**
         * onEnd comes from SVGACallback.onFinished; onClickArea receives the key that the
         * click-area listener reports.
         */
        fun onEnd(view: UiKitSVGAImageView)
        fun onClickArea(result: String?)
        fun onError()
    }

    /**
     * Plays the asset [assetsName] with the drawable [imageResIds] (index by index) in place of the
     * images named [imageKeys], and reports a tap on one of those images by its key.
     */
    fun playWithClickAreas(assetsName: String, imageKeys: List<String>, imageResIds: IntArray, callback: SvgaCallback?) {
        // Shares the lazily created parser but not mCallback; results go only to the SvgaCallback
        // given here.
        if (svgaParser == null) svgaParser = SVGAParser(context)
        svgaParser!!.decodeFromAssets(assetsName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val dynamicEntity = SVGADynamicEntity()
                imageKeys.forEachIndexed { index, key ->
                    val resId = imageResIds.getOrNull(index) ?: return@forEachIndexed
                    // A resource that does not resolve to a drawable leaves the key unchanged.
                    ContextCompat.getDrawable(context, resId)?.let { dynamicEntity.setDynamicImage(it.toBitmap(), key) }
                }
                // Every key in imageKeys is registered as a click area, including keys that got no
                // replacement image.
                dynamicEntity.setClickArea(imageKeys)
                setOnAnimKeyClickListener(SVGAClickAreaListener { callback?.onClickArea(it) })
                // Replaces any callback set on the view earlier; only onFinished is forwarded.
                setCallback(object : SVGACallback {
                    override fun onPause() {}
                    override fun onFinished() { callback?.onEnd(this@UiKitSVGAImageView) }
                    override fun onRepeat() {}
                    override fun onStep(frame: Int, percentage: Double) {}
                })
                // Unlike DynamicParseCompletion, this path does not apply mLoops or the clear
                // flags before starting.
                setVideoItem(videoItem, dynamicEntity)
                startAnimation()
            }

            override fun onError() {
                callback?.onError()
            }
        })
    }

    /**
     * Passes mClearAfterDetached, the flag set by setmClearAfterDetached, as the clear argument of
     * stopAnimation.
     */
    fun stopEffect() {
        stopAnimation(mClearAfterDetached)
    }

    /**
     * Used by every showEffect, showEffectTo, playEffect and showEffectWithPath call. onError can
     * come from a caught exception, a missing or empty file, or a failed parse.
     */
    interface EffectCallback {
        fun onSuccess(view: UiKitSVGAImageView)
        fun onError()
    }
}
