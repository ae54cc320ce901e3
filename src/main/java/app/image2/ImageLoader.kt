/*
 * Loads images into ImageViews, or hands them back as Bitmaps, through Glide from network URLs,
 * local files, drawable ids or any other Glide model. The many public entry points only merge
 * their flags (circle, corner radius, scale type) and forward to loadUrl, loadFile, loadGif,
 * loadResource or loadAny. Those check that the view's context is alive, and the URL loaders may
 * append a width resize query before passing the URL through DomainUtil.rewriteResUrl. Every view
 * load ends in applyRequest and every bitmap load in applyBitmapRequest; both attach a failure
 * logger that prints the caller's stack, then call applyTransforms to add scaling, blur, shape,
 * cache policy and placeholder before starting the request. The object holds no state besides its
 * log tag.
 */
package app.image2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.common.util.isNullish
import app.domain2.DomainUtil
import app.util7.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import glide.transform.RsBlurTransformation
import java.io.File
import app.logging.LogManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.Transformation
object ImageLoader {

    /**
     * Log tag for every message here; evaluates to "ImageLoader".
     */
    private val TAG = ImageLoader::class.java.simpleName

    /**
     * 通用图片加载
     */
    @JvmOverloads
    @JvmStatic
    fun loadUrl(
        imageView: ImageView?,
        url: String?,
        @DrawableRes placeHolder: Int = -1,
        circle: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheType: CacheType = CacheType.AUTO,
        isNeedResize: Boolean? = true,
        expectResizeWidth: Int? = null,
        isCircle: Boolean = false,
        circleCrop: Boolean = false,
        radius: Number = 0
    ) {
        // Alias flags are folded into circle and cornerRadius, and the call restarts with
        // isCircle, circleCrop and radius at their defaults, so this recursion happens at most
        // once. Example: radius 8 with cornerRadius 4 reloads with cornerRadius 8; isCircle true
        // with circle false reloads with circle true.
        if (isCircle || circleCrop || radius.toFloat() > 0f) {
            loadUrl(imageView, url, placeHolder, circle || isCircle || circleCrop,
                if (radius.toFloat() > 0f) radius else cornerRadius, blurRadius, scaleType, cacheType, isNeedResize, expectResizeWidth)
            return
        }
        val context = imageView?.context
        // A dead context, a missing view or a null or blank url ends the call after a log; the
        // view keeps whatever it showed and no placeholder is set.
        if (imageView == null || context == null || !AppUtils.isContextAlive(context) || url == null || url.isBlank()) {
            LogManager.getLogger().e(TAG, "load :: context or ImageView is null")
            return
        }

        // An explicit width wins; otherwise the view's measured width is used, which is 0 before
        // layout, so a load issued before layout skips resizing.
        val resizeWidth = expectResizeWidth ?: imageView.width

        // Resizing needs isNeedResize to be exactly true (null counts as false), a positive width
        // and an http(s) URL. The parameter is joined with & when the URL already has a query,
        // else with ?: ".../a.png?v=1" at width 300 becomes
        // ".../a.png?v=1&x-oss-process=image/resize,w_300".
        val resizeUrl = if (isNeedResize == true && resizeWidth > 0 && URLUtil.isNetworkUrl(url)) {
            if (url.contains("?")) {
                "$url&x-oss-process=image/resize,w_${resizeWidth}"
            } else {
                "$url?x-oss-process=image/resize,w_${resizeWidth}"
            }
        } else {
            url
        }

        // The rewrite runs after the resize parameter is added, so it receives the full query
        // string.
        val resUrl = DomainUtil.rewriteResUrl(resizeUrl)

        // The width and height of applyRequest stay at their defaults, so no size override is set
        // and Glide sizes the image from the view.
        applyRequest(imageView, Glide.with(imageView.context).load(resUrl), placeHolder, circle, cornerRadius, blurRadius, scaleType, cacheType)
    }

    /**
     * 通用静图加载
     */
    @JvmOverloads
    @JvmStatic
    fun loadFile(
        imageView: ImageView?,
        file: File,
        @DrawableRes placeHolder: Int = -1,
        circle: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheType: CacheType = CacheType.AUTO
    ) {
        val context = imageView?.context
        // The file's existence is not checked here; a missing file reaches Glide and is logged by
        // the failure listener in applyRequest.
        if (imageView == null || context == null || !AppUtils.isContextAlive(context)) {
            LogManager.getLogger().e(TAG, "load :: context or ImageView is null")
            return
        }

        LogManager.getLogger().i(TAG, "load :: file = $file")
        applyRequest(imageView, Glide.with(context).load(file), placeHolder, circle, cornerRadius, blurRadius, scaleType, cacheType)
    }

    /**
     * gif 图片加载
     */
    @JvmOverloads
    @JvmStatic
    fun loadGif(
        imageView: ImageView?,
        file: File,
        @DrawableRes placeHolder: Int = -1,
        circle: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheType: CacheType = CacheType.AUTO
    ) {
        val context = imageView?.context
        if (imageView == null || context == null || !AppUtils.isContextAlive(context)) {
            LogManager.getLogger().e(TAG, "loadGift :: context or ImageView not exist")
            return
        }
        // asGif restricts decoding to GIF data, while placeholder, shape and cache handling go
        // through the same applyRequest path as static images.
        applyRequest(imageView, Glide.with(context).asGif().load(file), placeHolder, circle, cornerRadius, blurRadius, scaleType, cacheType)
    }

    /**
     * bitmap 回调实现
     */
    @JvmStatic
    fun loadBitmapCallback(
        context: Context?,
        file: File?,
        callback: ImageCallback
    ) {
        // The file must exist here, whereas loadBitmapWithSize only needs it non-null; when this
        // guard fails only a log is written and the callback is not invoked.
        if (context == null || !AppUtils.isContextAlive(context) || file == null || !file.exists()) {
            LogManager.getLogger().e(TAG, "customLoad(Context, File?, ImageCallback) :: context or file not exist")
            return
        }
        // Width and height stay at Int.MIN_VALUE, so no centre crop is asked for and only AUTO
        // caching and a FitCenter transform are applied.
        applyBitmapRequest(context, Glide.with(context).asBitmap().load(file), callback = callback)
    }

    /**
     * bitmap 回调实现
     */
    @JvmOverloads
    @JvmStatic
    fun loadUrlBitmap(
        context: Context?,
        url: String?,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE,
        circle: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        cacheType: CacheType = CacheType.AUTO,
        needResize: Boolean = true,
        isCircle: Boolean = false,
        callback: ImageCallback
    ) {
        // isCircle is an alias: the call restarts with circle true and isCircle defaulted to
        // false, so it recurses once. When circle is already true, isCircle is simply ignored.
        if (isCircle && !circle) {
            loadUrlBitmap(context, url, width, height, true, cornerRadius, blurRadius, cacheType, needResize, callback = callback)
            return
        }
        // The callback receives null before the log, so a caller waiting on the result still gets
        // an answer for a dead context or a url caught by the isNullish check.
        if (context == null || !AppUtils.isContextAlive(context) || url.isNullish()) {
            callback.onResult(null)
            LogManager.getLogger().e(
                TAG,
                "customLoad(" +
                    "Context, " +
                    "String, " +
                    "Int, " +
                    "Int, " +
                    "Boolean, " +
                    "Number, " +
                    "Number, " +
                    "CacheType, " +
                    "ImageCallback" +
                    ") :: context is Null"
            )
            return
        }

        LogManager.getLogger().v(TAG, "customLoad :: url = $url, width =$width")

        // Same resize rule as loadUrl, but keyed on the requested bitmap width; the default
        // Int.MIN_VALUE never resizes. url is still typed as nullable here, hence the safe call
        // and the orEmpty below.
        val resizeUrl = if (needResize && width > 0 && URLUtil.isNetworkUrl(url)) {
            if (url?.contains("?") == true) {
                "$url&x-oss-process=image/resize,w_${width}"
            } else {
                "$url?x-oss-process=image/resize,w_${width}"
            }
        } else {
            url
        }

        val resUrl = DomainUtil.rewriteResUrl(resizeUrl.orEmpty())

        // Width and height go to the target and decide centre cropping; they are not a Glide size
        // override.
        applyBitmapRequest(context, Glide.with(context).asBitmap().load(resUrl), width, height, circle, cornerRadius, blurRadius, cacheType, callback)
    }

    /**
     * bitmap 回调实现
     */
    @JvmOverloads
    fun loadBitmapWithSize(
        context: Context?,
        file: File?,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE,
        circle: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        cacheType: CacheType = CacheType.AUTO,
        callback: ImageCallback
    ) {
        // Only a null file is rejected; a non-existent file reaches Glide and is logged by the
        // failure listener in applyBitmapRequest.
        if (context == null || !AppUtils.isContextAlive(context) || file == null) {
            callback.onResult(null)
            LogManager.getLogger().e(
                TAG,
                "customLoad(" +
                    "Context, " +
                    "File?, " +
                    "Int, " +
                    "Int, " +
                    "Boolean, " +
                    "Number, " +
                    "Number, " +
                    "CacheType, " +
                    "ImageCallback" +
                    ") :: context is Null"
            )
            return
        }

        applyBitmapRequest(context, Glide.with(context).asBitmap().load(file), width, height, circle, cornerRadius, blurRadius, cacheType, callback)
    }

    /**
     * bitmap 回调实现
     */
    @JvmOverloads
    @SuppressLint("CheckResult")
    fun applyBitmapRequest(
        context: Context,
        request: RequestBuilder<Bitmap>,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE,
        circle: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        cacheType: CacheType = CacheType.AUTO,
        callback: ImageCallback
    ) {
        // Non-positive sizes are normalized to Int.MIN_VALUE, the value Glide uses as
        // Target.SIZE_ORIGINAL; width 0 with height 200 gives a target of Int.MIN_VALUE by 200.
        val sizeW = if (width > 0) width else Int.MIN_VALUE
        val sizeH = if (height > 0) height else Int.MIN_VALUE
        val exportTarget = SizedCallback(sizeW, sizeH, callback)
        // 记录调用堆栈，加载失败时输出
        val callerTrace = RuntimeException()
        // The exception is created now but never thrown: the listener runs later from Glide's
        // callback, whose own stack would not show who asked for the load. Returning false from
        // both methods lets Glide deliver the bitmap or the failure to the target as usual.
        request.listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ) = false

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                LogManager.getLogger().e(TAG, "customLoad :: error with ${e?.message}, model = $model, call_stack = ${Log.getStackTraceString(callerTrace)}")
                return false
            }
        })
        // The scale type is fixed to FIT_CENTER, so the bitmap is fitted, then blurred and shaped;
        // cornerRadius.toInt() truncates, so 7.9 rounds corners by 7 pixels.
        applyTransforms(
            context = context,
            request = request,
            centerCrop = width > 0 && height > 0,
            circle = circle,
            cornerRadius = cornerRadius.toInt(),
            blurRadius = blurRadius.toFloat(),
            placeHolder = -1,
            cacheType = cacheType,
            scaleType = ScaleType.FIT_CENTER
        )
        // into starts the load; the result goes to the SizedCallback built above instead of a
        // view.
        request.into(exportTarget)
    }

    /**
     * 通用资源图片加载
     */
    @JvmOverloads
    fun loadResource(
        imageView: ImageView?,
        @DrawableRes resId: Int?,
        @DrawableRes placeHolder: Int = -1,
        circle: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheType: CacheType = CacheType.AUTO
    ) {
        val context = imageView?.context
        // A null resId ends the call just like a dead context, after the same log message.
        if (imageView == null || context == null || !AppUtils.isContextAlive(context) || resId == null) {
            LogManager.getLogger().e(TAG, "load :: context or ImageView is null")
            return
        }

        LogManager.getLogger().i(TAG, "load :: resId = $resId")

        applyRequest(imageView, Glide.with(context).load(resId), placeHolder, circle, cornerRadius, blurRadius, scaleType, cacheType)
    }

    /**
     * 逻辑处理封装
     */
    @JvmOverloads
    @SuppressLint("CheckResult")
    fun <T> applyRequest(
        imageView: ImageView,
        request: RequestBuilder<T>,
        @DrawableRes placeHolder: Int = -1,
        circle: Boolean = false,
        cornerRadius: Number = 0f,
        blurRadius: Number = 0f,
        scaleType: ScaleType = ScaleType.AUTO,
        cacheType: CacheType = CacheType.AUTO,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE
    ) {
        val context = imageView.context

        // 记录调用堆栈，加载失败时输出
        val callerTrace = RuntimeException()
        // AUTO follows the view's own scale type; only CENTER_CROP, FIT_CENTER and CENTER_INSIDE
        // carry over, and any other (FIT_XY, CENTER, MATRIX and so on) becomes FIT_CENTER.
        // Example: a view set to CENTER_CROP, loaded with AUTO, gets a CenterCrop transform.
        val finalScaleType = if (scaleType == ScaleType.AUTO) {
            when (imageView.scaleType) {
                ImageView.ScaleType.CENTER_CROP -> ScaleType.CENTER_CROP
                ImageView.ScaleType.FIT_CENTER -> ScaleType.FIT_CENTER
                ImageView.ScaleType.CENTER_INSIDE -> ScaleType.CENTER_INSIDE
                else -> ScaleType.FIT_CENTER
            }
        } else {
            scaleType
        }
        // 设置了宽高，就正常采用Glide的
        if (width > 0 && height > 0) {
            // An override needs both sizes positive; every call from this object leaves them at
            // their defaults, so the view's size drives Glide's sizing.
            request.override(width, height)
        }

        // Returning false from both methods keeps Glide's normal handling, so the view is still
        // updated after success or failure.
        request.listener(object : RequestListener<T> {
            override fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?, isFirstResource: Boolean): Boolean {
                LogManager.getLogger().e(TAG, "load :: error with ${e?.message}, model = $model, call_stack = ${Log.getStackTraceString(callerTrace)}")
                return false
            }
        })

        // centerCrop true only matters when finalScaleType is none of the three scale types
        // handled in applyTransforms; such a value then gets CenterCrop.
        applyTransforms(
            context = context,
            request = request,
            centerCrop = true,
            scaleType = finalScaleType,
            circle = circle,
            cornerRadius = cornerRadius.toInt(),
            blurRadius = blurRadius.toFloat(),
            placeHolder = placeHolder,
            cacheType = cacheType
        )

        // into(imageView) starts the load and binds it to the view, so a later load into the same
        // view replaces this one.
        request.into(imageView)
    }

    /**
     * Adds transformations, cache policy and placeholder to the builder in place and returns the
     * same builder; callers ignore the return value, hence the CheckResult suppression.
     */
    @JvmOverloads
    @SuppressLint("CheckResult")
    fun <T> applyTransforms(
        context: Context,
        scaleType: ScaleType,
        request: RequestBuilder<T>,
        centerCrop: Boolean = false,
        circle: Boolean = false,
        cornerRadius: Int = 0,
        blurRadius: Float = 0f,
        @DrawableRes placeHolder: Int = -1,
        cacheType: CacheType = CacheType.AUTO
    ): RequestBuilder<T> {
        // List order is the order of application: scale crop, then blur, then shape, so the circle
        // or rounded corners are cut from the already scaled and blurred image.
        val list = mutableListOf<Transformation<Bitmap>>()

        // 第一步设置裁剪
        when (scaleType) {
            ScaleType.FIT_CENTER -> list.add(FitCenter())
            ScaleType.CENTER_CROP -> list.add(CenterCrop())
            ScaleType.CENTER_INSIDE -> list.add(CenterInside())
            else -> {
                // 如果上面没设置，查看参数是否设置
                if (centerCrop) {
                    list.add(CenterCrop())
                }
            }
        }

        // 模糊参数
        if (blurRadius > 0) {
            list.add(RsBlurTransformation(context, blurRadius))
        }

        // 圆角处理
        if (circle) {
            // circle takes precedence: with circle true any cornerRadius is ignored.
            // RoundedCorners takes whole pixels, which is why cornerRadius arrives as an Int.
            list.add(CircleCrop())
        } else if (cornerRadius > 0) {
            list.add(RoundedCorners(cornerRadius))
        }

        // 设置缓存
        when (cacheType) {
            // AUTO and ALL leave skipMemoryCache untouched, so the builder's current memory
            // setting stays. NONE caches nowhere, MEM keeps only the memory cache and DISK keeps
            // only the disk cache.
            CacheType.AUTO -> {
                request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            }
            CacheType.NONE -> {
                request.diskCacheStrategy(DiskCacheStrategy.NONE)
                request.skipMemoryCache(true)
            }
            CacheType.MEM -> {
                request.diskCacheStrategy(DiskCacheStrategy.NONE)
                request.skipMemoryCache(false)
            }
            CacheType.DISK -> {
                request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                request.skipMemoryCache(true)
            }
            CacheType.ALL -> {
                request.diskCacheStrategy(DiskCacheStrategy.ALL)
            }
        }

        // 开启设置的方式
        if (list.isNotEmpty()) {
            // The list is spread as varargs, so all entries act as one combined transformation in
            // list order; with an empty list transform is not called at all.
            request.transform(*list.toTypedArray())
        }

        // 是否设置占位图, 为0时不进行设置
        if (placeHolder != 0) {
            request.placeholder(placeHolder)
        }
        return request
    }

    // ---- Other entry points the callers use. Each one picks the
    // loader for its source: a String url, a File, a drawable id, or anything else Glide loads. ----

    /**
     * Loads a url (String), a File, a drawable id (Int) or another Glide model into the view.
     * isCircle/circle/circleCrop crop a circle; radius/cornerRadius/corner round the corners.
     */
    @JvmOverloads
    @JvmStatic
    fun loadImage(
        imageView: ImageView?,
        url: Any?,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        radius: Number = 0,
        scaleType: ScaleType = ScaleType.AUTO,
        circle: Boolean = false,
        circleCrop: Boolean = false,
        cornerRadius: Number = 0,
        corner: Number = 0,
        blurRadius: Number = 0,
        width: Int? = null,
        cacheType: CacheType = CacheType.AUTO
    ) {
        // The first positive value of radius, cornerRadius and corner wins, in that order: radius
        // 0, cornerRadius 6, corner 10 gives 6; all zero gives 0. isCircle, circle and circleCrop
        // all request the same circle crop. width only takes effect for String sources, as
        // loadUrl's resize width.
        val corners = listOf(radius, cornerRadius, corner).firstOrNull { it.toFloat() > 0f } ?: 0
        loadAny(imageView, url, placeHolder, isCircle || circle || circleCrop, corners, blurRadius, scaleType, cacheType, width)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView?, url: Any?, scaleType: ScaleType) {
        // Fixed defaults: placeholder -1, no shape, no blur, AUTO cache and no resize width.
        loadAny(imageView, url, -1, false, 0, 0, scaleType, CacheType.AUTO, null)
    }

    @JvmOverloads
    @JvmStatic
    fun load(
        imageView: ImageView?,
        url: Any?,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        radius: Number = 0,
        scaleType: ScaleType = ScaleType.AUTO,
        circle: Boolean = false,
        circleCrop: Boolean = false,
        centerCrop: Boolean = false,
        topRadius: Number = 0,
        width: Int? = null,
        cacheType: CacheType = CacheType.AUTO
    ) {
        // radius wins when positive, else topRadius; either one goes to RoundedCorners, which
        // rounds all four corners. Blur is always 0 on this path.
        val corners = if (radius.toFloat() > 0f) radius else topRadius
        // centerCrop only replaces AUTO; an explicit scaleType is kept as given.
        val scale = if (centerCrop && scaleType == ScaleType.AUTO) ScaleType.CENTER_CROP else scaleType
        loadAny(imageView, url, placeHolder, isCircle || circle || circleCrop, corners, 0, scale, cacheType, width)
    }

    /**
     * loadAvatar is one more way to ask for the circle crop; corners, blur and width stay off.
     */
    @JvmOverloads
    @JvmStatic
    fun display(
        imageView: ImageView?,
        url: Any?,
        @DrawableRes placeholder: Int = -1,
        isCircle: Boolean = false,
        loadAvatar: Boolean = false
    ) = loadAny(imageView, url, placeholder, isCircle || loadAvatar, 0, 0, ScaleType.AUTO, CacheType.AUTO, null)

    /**
     * This and the loaders below forward their fourth argument to loadUrl's circle parameter and
     * keep every other loadUrl default, including the resize to the view's width.
     */
    @JvmOverloads
    @JvmStatic
    fun loadUrlDefault(imageView: ImageView?, url: String?, @DrawableRes placeHolder: Int = -1, isCircle: Boolean = false) =
        loadUrl(imageView, url, placeHolder, isCircle)

    @JvmOverloads
    @JvmStatic
    fun loadUrlWithOptions(imageView: ImageView?, url: String?, @DrawableRes placeHolder: Int = -1, isCircle: Boolean = false) =
        loadUrl(imageView, url, placeHolder, isCircle)

    @JvmOverloads
    @JvmStatic
    fun loadUrlOptions(imageView: ImageView?, url: String?, @DrawableRes placeHolder: Int = -1, isCircle: Boolean = false) =
        loadUrl(imageView, url, placeHolder, isCircle)

    @JvmOverloads
    @JvmStatic
    fun loadUrlInto(imageView: ImageView?, url: String?, @DrawableRes placeHolder: Int = -1, circle: Boolean = false) =
        loadUrl(imageView, url, placeHolder, circle)

    @JvmOverloads
    @JvmStatic
    fun loadImageInto(imageView: ImageView?, url: String?, @DrawableRes placeHolder: Int = -1, circle: Boolean = false) =
        loadUrl(imageView, url, placeHolder, circle)

    /**
     * Either isCircle or circleCrop gives a circle crop.
     */
    @JvmOverloads
    @JvmStatic
    fun loadAvatar(imageView: ImageView?, url: String?, @DrawableRes placeHolder: Int = -1, isCircle: Boolean = false, circleCrop: Boolean = false) =
        loadUrl(imageView, url, placeHolder, isCircle || circleCrop)

    @JvmOverloads
    @JvmStatic
    fun loadBackground(imageView: ImageView?, url: String?, @DrawableRes placeHolder: Int = -1) =
        loadUrl(imageView, url, placeHolder)

    /** Loads a url (or file path, or drawable id) given as the second argument; loadCircle crops a circle. */
    @JvmOverloads
    @JvmStatic
    fun applyRequest(imageView: ImageView?, url: Any?, loadCircle: Boolean = false) =
        loadAny(imageView, url, -1, loadCircle, 0, 0, ScaleType.AUTO, CacheType.AUTO, null)

    @JvmOverloads
    @JvmStatic
    fun loadDrawable(imageView: ImageView?, @DrawableRes resId: Int?, size: Int? = null) =
        loadAny(imageView, resId, -1, false, 0, 0, ScaleType.AUTO, CacheType.AUTO, size)

    /**
     * This and the next three are plain aliases of loadResource with all of its defaults.
     */
    @JvmStatic
    fun loadFileIcon(imageView: ImageView?, @DrawableRes resId: Int?) = loadResource(imageView, resId)

    @JvmStatic
    fun loadInto(imageView: ImageView?, @DrawableRes resId: Int?) = loadResource(imageView, resId)

    @JvmStatic
    fun loadPlaceholder(imageView: ImageView?, @DrawableRes resId: Int?) = loadResource(imageView, resId)

    @JvmStatic
    fun loadDefault(imageView: ImageView?, @DrawableRes resId: Int?) = loadResource(imageView, resId)

    /**
     * Only the corner radius is passed, by name, leaving placeHolder, shape and the rest at their
     * defaults.
     */
    @JvmOverloads
    @JvmStatic
    fun loadImageRes(imageView: ImageView?, @DrawableRes resId: Int?, cornerRadius: Number = 0) =
        loadResource(imageView, resId, cornerRadius = cornerRadius)

    @JvmOverloads
    @JvmStatic
    fun loadTemplateImage(
        imageView: ImageView?,
        @DrawableRes resId: Int?,
        @DrawableRes placeHolder: Int = -1,
        circle: Boolean = false,
        cornerRadius: Number = 0
    ) = loadResource(imageView, resId, placeHolder, circle, cornerRadius)

    /** A path (String) or File, shown from the local file. */
    @JvmOverloads
    @JvmStatic
    fun loadFile(
        imageView: ImageView?,
        path: String?,
        @DrawableRes placeHolder: Int = -1,
        isCircle: Boolean = false,
        loadAvatar: Boolean = false
    ) {
        // null or "" is rejected with a log; any other string becomes a File without an existence
        // check, and the fourth positional argument of the File overload is circle.
        if (path.isNullOrEmpty()) {
            LogManager.getLogger().e(TAG, "loadFile :: path is empty")
            return
        }
        loadFile(imageView, File(path), placeHolder, isCircle || loadAvatar)
    }

    @JvmOverloads
    @JvmStatic
    fun loadFileWithOptions(imageView: ImageView?, file: File?, @DrawableRes placeHolder: Int = -1, radius: Number = 0) {
        // A null file returns silently, without the log the path variant writes.
        if (file == null) return
        loadFile(imageView, file, placeHolder, cornerRadius = radius)
    }

    /**
     * file is Any?: a File takes the loadFile branch, while a String path goes through loadUrl,
     * where a local path is not a network URL and so gets no resize parameter. CENTER_CROP is
     * forced whatever the view's own scale type is.
     */
    @JvmOverloads
    @JvmStatic
    fun loadFileScaled(imageView: ImageView?, file: Any?, @DrawableRes placeHolder: Int = -1) =
        loadAny(imageView, file, placeHolder, false, 0, 0, ScaleType.CENTER_CROP, CacheType.AUTO, null)

    /**
     * Only ImageTransform.CIRCLE is read from transform, and it is folded into circle; the cache
     * type is always AUTO.
     */
    @JvmOverloads
    @JvmStatic
    fun loadScaledImage(
        imageView: ImageView?,
        url: Any?,
        @DrawableRes placeHolder: Int = -1,
        circle: Boolean = false,
        cornerRadius: Number = 0,
        blurRadius: Number = 0,
        scaleType: ScaleType = ScaleType.AUTO,
        transform: ImageTransform = ImageTransform.NONE
    ) = loadAny(imageView, url, placeHolder, circle || transform == ImageTransform.CIRCLE, cornerRadius, blurRadius, scaleType, CacheType.AUTO, null)

    /**
     * Forwards to loadScaledImage argument for argument.
     */
    @JvmOverloads
    @JvmStatic
    fun loadImageWithOptions(
        imageView: ImageView?,
        url: Any?,
        @DrawableRes placeHolder: Int = -1,
        circle: Boolean = false,
        cornerRadius: Number = 0,
        blurRadius: Number = 0,
        scaleType: ScaleType = ScaleType.AUTO,
        transform: ImageTransform = ImageTransform.NONE
    ) = loadScaledImage(imageView, url, placeHolder, circle, cornerRadius, blurRadius, scaleType, transform)

    /** Loads a bitmap of the url and hands it to the callback (null on failure). */
    @JvmOverloads
    @JvmStatic
    fun loadBitmap(
        context: Context?,
        url: String?,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE,
        circle: Boolean = false,
        callback: ImageCallback
    ) = loadUrlBitmap(context, url, width, height, circle, callback = callback)

    /**
     * Like loadBitmap above, forwards to loadUrlBitmap with its defaults for corners, blur, cache
     * type and resizing.
     */
    @JvmOverloads
    @JvmStatic
    fun loadUrl2Bitmap(
        context: Context?,
        url: String?,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE,
        circle: Boolean = false,
        callback: ImageCallback
    ) = loadUrlBitmap(context, url, width, height, circle, callback = callback)

    /**
     * The shared path of the entry points above: a String goes through loadUrl (resize and domain
     * rewrite), a File through loadFile, an Int through loadResource, anything else straight to Glide.
     */
    private fun loadAny(
        imageView: ImageView?,
        source: Any?,
        placeHolder: Int,
        circle: Boolean,
        cornerRadius: Number,
        blurRadius: Number,
        scaleType: ScaleType,
        cacheType: CacheType,
        width: Int?
    ) {
        // Dispatch is by runtime type; any Int is taken as a drawable id, and width only reaches
        // the String branch, as loadUrl's expectResizeWidth.
        when (source) {
            is String -> loadUrl(imageView, source, placeHolder, circle, cornerRadius, blurRadius, scaleType, cacheType, expectResizeWidth = width)
            is File -> loadFile(imageView, source, placeHolder, circle, cornerRadius, blurRadius, scaleType, cacheType)
            is Int -> loadResource(imageView, source, placeHolder, circle, cornerRadius, blurRadius, scaleType, cacheType)
            // Only a positive placeholder is set, so with the default -1 the view is left as it
            // was.
            null -> {
                // Nothing to load: the placeholder (if any) is shown instead.
                if (imageView != null && placeHolder > 0) imageView.setImageResource(placeHolder)
            }
            else -> {
                // Other models such as a Uri or a Bitmap get the same live-context guard as the
                // typed loaders, then go straight to Glide with no resizing or URL rewriting.
                val context = imageView?.context
                if (imageView == null || context == null || !AppUtils.isContextAlive(context)) {
                    LogManager.getLogger().e(TAG, "load :: context or ImageView is null")
                    return
                }
                applyRequest(imageView, Glide.with(context).load(source), placeHolder, circle, cornerRadius, blurRadius, scaleType, cacheType)
            }
        }
    }
}
