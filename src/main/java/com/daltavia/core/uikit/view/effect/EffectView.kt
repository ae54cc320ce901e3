package com.daltavia.core.uikit.view.effect

import com.daltavia.core.uikit.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.util.isNullish
import app.image2.ImageLoader
import app.refresh.LoggerProvider
import app.util7.AppUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL

/**
 * 使用 SVGA 实现动画效果时,可以使用此类显示动画
 *
 * 1) 在 xml 中声明使用(限定宽高)
 * <pre>
 * <com.daltavia.core.uikit.view.effect.EffectView
 * android:layout_width="70dp"
 * android:layout_height="84dp" />
 * </pre>
 *
 * 2) 在代码中直接使用
 * val evEffect = EffectView(act)
 * layout.addView(evEffect,FrameLayout.LayoutParams(act.dp2px(80),act.dp2px(76)))
 * act.lifecycle.addObserver(object : DefaultLifecycleObserver {
 * override fun onDestroy(owner: LifecycleOwner) {
 * evEffect.stopEffect()
 * act.lifecycle.removeObserver(this)
 * }
 * }
 *
 * 3) 提供实现特效相关操作的 API:
 * // 1. 加载效果资源对象(Assets/Local/Net)
 * open fun showEffect(assetsName: String, callback: EffectCallback?)
 * open fun showEffect(url: URL, callback: EffectCallback?)
 * // 1.1. 加载动态特效资源对象(Assets/Url/Local)
 * open fun showEffectWithAsset(assetsName: String, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, dynamicTextPaintList: ArrayList<TextPaint>?, userCircleImage: Boolean? = null, setupTypes: IntArray?, callback: EffectCallback?)
 * open fun showEffectWithURL(url: URL, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, dynamicTextPaintList: ArrayList<TextPaint>?, setupTypes:  IntArray?, userCircleImage: Boolean?, callback: EffectCallback?)
 * open fun showEffectWithFile(file: File, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, dynamicTextPaintList: ArrayList<TextPaint>?, setupTypes: IntArray?, userCircleImage: Boolean?, callback: EffectCallback?)
 * open fun showEffectWithInputStream(inputStream: InputStream, cacheKey: String, dynamicImageKeys: Array<String>?, dynamicImageUrls: Array<String>?, dynamicTextPaintList: ArrayList<TextPaint>?, setupTypes: IntArray?, userCircleImage: Boolean?, callback: EffectCallback?)
 * // 1.2. 加载单值动态资源
 * open fun showEffectWithFile(file: File, dynamicImageKey: String?, dynamicImageUrl: String?, setupTypes: Int, userCircleImage: Boolean?, callback: EffectCallback?)
 * open fun showEffectWithInputStream(inputStream: InputStream, cacheKey: String?, dynamicImageKey: String?, dynamicImageUrl: String?, userCircleImage: Boolean?, callback: EffectCallback?)
 *
 * 3.1 Dynamic定制特效资源 (userCircleImage 是否圆形显示用户头像)
 *  */
class EffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : IEffectView(context, attrs, defStyleAttr) {

    private val TAG = "EffectView"

    /**
     * 实际内部持有的SVGAImageView对象
     */
    private var mImageView: SVGAImageView

    private var mParser: SVGAParser? = null

    override val imageView: SVGAImageView
        get() = mImageView

    init {

        // Any existing children are cleared so that the SVGA view is the only child.
        removeAllViews()

        //初始化SVGAImageView
        mImageView = UiKitSVGAImageView(context, attrs, defStyleAttr)
        // MATCH_PARENT makes the animation fill whatever size this view is given.
        mImageView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        addView(mImageView)

        // Events are forwarded through mCallback, so each load can supply its own callback without
        // rebinding the image view.
        mImageView.callback = object : SVGACallback {
            override fun onFinished() {
                mCallback?.onFinished()
            }

            override fun onPause() {
                mCallback?.onPause()
            }

            override fun onRepeat() {
                mCallback?.onRepeat()
            }

            override fun onStep(frame: Int, percentage: Double) {
                mCallback?.onStep(frame, percentage)
            }
        }
    }

    /**
     * 直接加载 Assets 效果资源
     *
     * @param assetsName assets 中的 SVGA 文件名称, 不用加后缀
     * @param callback 加载特效资源操作的回调
     */
    override fun showEffect(assetsName: String, callback: EffectCallback?) {

        // The dynamic parameters keep their defaults, so this plays the asset without dynamic
        // content.
        showEffectWithAsset(assetsName, callback = callback)
    }

    /**
     * 直接加载 Assets/Local 效果资源
     *
     * @param assetsName assets 中的 SVGA 文件名称, 不用加后缀 / 本地资源文件
     * @param dynamicImageKeys 需要配置的动态特效资源keys
     * @param dynamicValues 需要配置的动态特效资源Url / 文本 / 图片id
     * @param dynamicTextPaintList text paintLis
     * @param setupTypes 指定设置动态特效类型 0=userImage 1=text 2=Res图片
     * @param callback 加载特效资源操作的回调
     */
    override fun showEffectWithAsset(assetsName: String, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, dynamicTextPaintList: ArrayList<TextPaint>?, userCircleImage: Boolean?, setupTypes: IntArray?, callback: EffectCallback?) {

        // One view holds a single callback. A load that is still in flight reports to whichever
        // callback the latest call stored.
        mCallback = callback
        try {
            // The parser is created on first use and reused by every later load on this view.
            if (mParser == null) {
                mParser = SVGAParser(context)
            }
            mParser?.parse(assetsName, DynamicParseCompletion(dynamicImageKeys, dynamicValues, userCircleImage, setupTypes, dynamicTextPaintList))
        } catch (e: Exception) {
            e.printStackTrace()
            // This catch reports only exceptions thrown while starting the parse. Parse failures
            // reported by the parser arrive through DynamicParseCompletion.onError.
            mCallback?.onError(e.toString())
        }

    }

    /**
     * 直接URL加载效果资源
     *
     * @param url SVGA 特效资源的网络 URL 地址
     * @param dynamicImageKeys 需要加载的动态特效图片key列表
     * @param dynamicValues 需要加载的动态特效 图片url 列表
     * @param dynamicTextPaintList 需要加载的动态特效文字 列表 (顺序和上方顺序一致,依次匹配)
     * @param setupTypes 指定设置动态特效类型 0=userImage 1=text 2=Res图片
     * @param callback 加载特效资源操作的回调
     */
    override fun showEffectWithURL(url: URL, dynamicImageKeys: Array<String>?, dynamicValues: Array<String>?, dynamicTextPaintList: ArrayList<TextPaint>?, setupTypes: IntArray?, userCircleImage: Boolean?, callback: EffectCallback?) {
        mCallback = callback
        try {
            if (mParser == null) {
                mParser = SVGAParser(context)
            }
            mParser?.parse(url, DynamicParseCompletion(dynamicImageKeys, dynamicValues, userCircleImage, setupTypes, dynamicTextPaintList))
        } catch (e: Exception) {
            e.printStackTrace()
            mCallback?.onError(e.toString())
        }
    }

    /**
     * 停止当前 EffectView 上的动画
     */
    override fun stopEffect() {
        // Passing true stops playback and clears the current frame.
        mImageView.stopAnimation(true)
    }

    /**
     * 直接加载 URL 效果资源
     *
     * @param url SVGA 特效资源的网络 URL 地址
     * @param callback 加载特效资源操作的回调
     */
    override fun showEffect(url: URL, callback: EffectCallback?) {

        // The dynamic parameters keep their defaults, so this plays the URL without dynamic
        // content.
        showEffectWithURL(url, callback = callback)
    }

    /**
     * 直接通过文件流加载效果资源
     *
     * @param inputStream svga 文件流
     * @param cacheKey svga 文件缓存key
     * @param dynamicImageKeys 服务器动态加载的图片key矩阵表
     * @param dynamicImageUrls 服务器动态加载的图片url矩阵表
     * @param dynamicTextPaintList 服务器动态加载的文字paint矩阵表
     * @param setupTypes 指定设置动态特效类型 0=userImage 1=text 2=Res图片
     * @param userCircleImage 服务器加载的图片是否圆点头像
     * @param callback 文件流回调
     */
    override fun showEffectWithInputStream(
            inputStream: InputStream,
            cacheKey: String,
            dynamicImageKeys: Array<String>?,
            dynamicImageUrls: Array<String>?,
            dynamicTextPaintList: ArrayList<TextPaint>?,
            setupTypes: IntArray?,
            userCircleImage: Boolean?,
            callback: EffectCallback?
    ) {
        mCallback = callback
        if (mParser == null) {
            mParser = SVGAParser(context)
        }
        mParser?.decodeFromInputStream(inputStream, cacheKey, DynamicParseCompletion(dynamicImageKeys, dynamicImageUrls, userCircleImage, setupTypes, dynamicTextPaintList), true)
    }

    /**
     * 直接通过文件流加载单值动态效果资源
     *
     * @param inputStream svga 文件流
     * @param cacheKey svga 文件缓存key, 为空时使用空字符串
     * @param dynamicImageKey 服务器动态加载的图片key
     * @param dynamicImageUrl 服务器动态加载的图片url
     * @param userCircleImage 服务器加载的图片是否圆点头像
     * @param callback 文件流回调
     */
    override fun showEffectWithInputStream(
            inputStream: InputStream,
            cacheKey: String?,
            dynamicImageKey: String?,
            dynamicImageUrl: String?,
            userCircleImage: Boolean?,
            callback: EffectCallback?
    ) {
        // A null key or URL becomes an empty array rather than null, and a null cacheKey becomes
        // "".
        showEffectWithInputStream(inputStream, cacheKey ?: "", if (dynamicImageKey == null) emptyArray<String>() else arrayOf(dynamicImageKey), if (dynamicImageUrl == null) emptyArray<String>() else arrayOf(dynamicImageUrl), userCircleImage = userCircleImage, callback = callback)
    }

    /**
     * 直接通过文件加载单值动态效果资源
     *
     * @param file svga 文件
     * @param dynamicImageKey 服务器动态加载的图片key
     * @param dynamicImageUrl 服务器动态加载的图片url
     * @param setupTypes 未使用
     * @param userCircleImage 服务器加载的图片是否圆点头像
     * @param callback 文件流回调
     */
    override fun showEffectWithFile(
            file: File,
            dynamicImageKey: String?,
            dynamicImageUrl: String?,
            setupTypes: Int,
            userCircleImage: Boolean?,
            callback: EffectCallback?,
    ) {
        // A null or nullish key or URL becomes a null array, which sends onComplete down the
        // plain-drawable path. The setupTypes argument is not passed on.
        showEffectWithFile(file, if (dynamicImageKey.isNullish()) null else arrayOf(dynamicImageKey!!), if (dynamicImageUrl.isNullish()) null else arrayOf(dynamicImageUrl!!), userCircleImage = userCircleImage, callback = callback)
    }

    /**
     * 直接通过本地文件加载效果资源
     * @param file 文件资源
     * @param dynamicImageKeys 服务器动态加载的图片key矩阵表
     * @param dynamicImageUrls 服务器动态加载的图片url矩阵表
     * @param dynamicTextPaintList 服务器动态加载的文字paint矩阵表
     * @param setupTypes 指定设置动态特效类型 0=userImage 1=text 2=Res图片
     * @param userCircleImage 服务器加载的图片是否圆点头像
     * @param callback 加载特效资源操作的回调
     */
    override fun showEffectWithFile(
            file: File,
            dynamicImageKeys: Array<String>?,
            dynamicImageUrls: Array<String>?,
            dynamicTextPaintList: ArrayList<TextPaint>?,
            setupTypes: IntArray?,
            userCircleImage: Boolean?,
            callback: EffectCallback?
    ) {
        // Only existence is checked here. Reading the file is left to the stream decoder.
        if (file.exists()) {
            val ins = FileInputStream(file)
            // The cache key is the file name without its last extension, so "gift.v2.svga" uses
            // "gift.v2" and "gift.svga" uses "gift".
            showEffectWithInputStream(ins, file.nameWithoutExtension, dynamicImageKeys, dynamicImageUrls, dynamicTextPaintList, setupTypes, userCircleImage, callback)
        } else {
            callback?.onError("${file.absolutePath} file is not exist")
            LoggerProvider.logger.e(TAG, "${file.absolutePath} file is not exist ")
        }
    }

    inner class DynamicParseCompletion(
            val dynamicImageKeys: Array<String>?,
            val dynamicValues: Array<String>?,
            val userCircleImage: Boolean?,
            val setupTypes: IntArray?,
            val dynamicTextPaintList: List<TextPaint>?)
        : SVGAParser.ParseCompletion {

        override fun onComplete(videoItem: SVGAVideoEntity) {
            // If the context is no longer alive, nothing is drawn and no callback fires.
            val contextAvailable = AppUtils.isContextAlive(context = context)
            if (!contextAvailable) {
                return
            }
            // Local copies keep the null checks below valid for the rest of the method.
            val dynamicImageKeys = dynamicImageKeys
            val dynamicValues = dynamicValues
            val setupTypes = setupTypes

            val drawable: SVGADrawable
            // The dynamic entity is built only when keys, values and setupTypes are all non-null
            // and neither values nor setupTypes is shorter than keys. Otherwise a plain drawable
            // is used. Entries past the key count are ignored: 2 keys, 3 values and 2 types fill
            // indexes 0 and 1.
            if (dynamicImageKeys != null && dynamicValues != null && setupTypes != null && dynamicImageKeys.size <= dynamicValues.size && dynamicImageKeys.size <= setupTypes.size) {
                val dynamicEntity = SVGADynamicEntity()
                val max = dynamicImageKeys.size

                for (index in 0 until max) {
                    val setupType = setupTypes[index]
                    LoggerProvider.logger.i(TAG, "SVGAParseCompletion -> onComplete :: setupType = $setupType index=$index")
                    // Setup types other than 0, 1 and 2 leave that key without a dynamic value.
                    when (setupType) {
                        0 -> {
                            //设置动态头像
                            setDynamicImage(dynamicValues, index, dynamicEntity, dynamicImageKeys)
                        }
                        1 -> {
                            //设置动态文字
                            val textPaints = dynamicTextPaintList
                            if (textPaints == null || index >= textPaints.size) {
                                setDynamicText(dynamicValues, index, dynamicEntity, dynamicImageKeys)
                            } else {
                                // The paint at the same position as the key is used, so the paint
                                // list lines up index by index with keys and values.
                                dynamicEntity.setDynamicText(dynamicValues[index], textPaints[index], dynamicImageKeys[index])
                            }
                        }
                        2 -> {
                            //设置动态图片
                            loadBitMap(dynamicValues[index].toInt())?.let {
                                dynamicEntity.setDynamicImage(it, dynamicImageKeys[index])
                            }
                        }
                    }
                }
                drawable = SVGADrawable(videoItem, dynamicEntity)
            } else {
                drawable = SVGADrawable(videoItem)
            }

            // Loop and clearing settings are applied before startAnimation, so they take effect on
            // this run.
            mImageView.setImageDrawable(drawable)
            mImageView.loops = mLoopCount
            mImageView.clearsAfterStop = mClearsAfterStop
            mImageView.clearsAfterDetached = mClearsAfterDetached

            mImageView.startAnimation()

            // Any fill mode other than Forward maps to Backward.
            mImageView.fillMode = if (mFillMode == FillMode.Forward) SVGAImageView.FillMode.Forward else SVGAImageView.FillMode.Backward
            // onComplete fires only after playback has been started.
            mCallback?.onComplete(this@EffectView)
        }

        override fun onError() {
            LoggerProvider.logger.i(TAG, "SVGAParseCompletion -> onError ::")
            mCallback?.onError("SVGAParseCompletion -> onError ::")
        }

        /**
         * 设置动态图片
         */
        fun setDynamicImage(dynamicValues: Array<String>, index: Int, dynamicEntity: SVGADynamicEntity, dynamicImageKeys: Array<String>) {
            // The circular bitmap is applied in the loader callback, which may run after the
            // drawable has been built and started.
            if (userCircleImage == true) {
                //先通过图片加载器加载为圆形 Bitmap 再设置
                ImageLoader.loadUrlBitmap(context, dynamicValues[index], isCircle = true) {
                    applyDynamicImage(dynamicEntity, dynamicImageKeys, index, this@EffectView, it)
                }
            } else {
                dynamicEntity.setDynamicImage(dynamicValues[index], dynamicImageKeys[index])
            }
        }

        /**
         * 设置动态文字
         */
        fun setDynamicText(dynamicValues: Array<String>, index: Int, dynamicEntity: SVGADynamicEntity, dynamicImageKeys: Array<String>) {
            val textPaint = TextPaint()
            var newString = dynamicValues[index]
            // A value of the form "text,color" is split at commas. "Hi,#FF0000" draws "Hi" in red,
            // and "a,b,c" uses only "a" and "b". A single value keeps mTextColor.
            val textSplit = newString.split(",")
            //只有text一个值,使用默认颜色
            if (textSplit.size < 2) {
                textPaint.color = mTextColor
            } else {
                //这里的格式是text,color,设置paint
                newString = ""
                // textSplit[0] is assigned before parseColor, so an unparsable color still draws
                // the text without the requested color.
                try {
                    newString = textSplit[0]
                    textPaint.color = Color.parseColor(textSplit[1])
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
            // The text size is always mTextSize_6sp, whether or not a color was supplied.
            textPaint.textSize = mTextSize_6sp
            dynamicEntity.setDynamicText(newString, textPaint, dynamicImageKeys[index])
        }

        private fun applyDynamicImage(dynamicEntity: SVGADynamicEntity, dynamicImageKeys: Array<String>, index: Int, effectView: EffectView, bitmap: Bitmap?) {
            if (null != bitmap) {
                dynamicEntity.setDynamicImage(bitmap, dynamicImageKeys[index])
            } else {
                // If no bitmap came back, the default image resource is used instead. If that also
                // yields nothing, the key is left unset.
                effectView.loadBitMap(R.drawable.default_image_res_id)
                        ?.let { dynamicEntity.setDynamicImage(it, dynamicImageKeys[index]) }
            }
        }
    }
}
