/*
 * Wraps Glide requests for two kinds of target: ImageViews, loaded from url strings with optional
 * placeholders, resizing and rounding, and the backgrounds of any View, set through
 * DrawableBackgroundTarget. Every helper builds a fresh request from Glide.with and ends it with
 * into, so no state is kept between calls. The background helpers size the request from the view's
 * measured size. When both measured sides are still zero, they wait for the first layout change,
 * drop that listener and then run the request once. loadImage simply calls loadImageResized, and
 * loadRoundedImage builds its thumbnail through createPlaceholderRequest.
 */
package com.cydanix.glide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition
import app.glide.rounded.RoundedBitmapTransformation
import app.glide.rounded.RoundedCornersTransformation
import app.common.util.isNullish

object GlideUtils {
    @SuppressLint("UseCompatLoadingForDrawables")
    fun loadImageWithPlaceholder(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        @DrawableRes placeHolder: Int? = null
    ) {
        // A null url still reaches Glide here; only a null context or view skips the request. A
        // non-null placeHolder is shown while loading and on error.
        if (context != null && imageView != null) {
            // Size is taken from the view's width and height at call time, and centerCrop plus a
            // cross-fade are applied whether or not a placeholder was given.
            Glide.with(context)
                .load(url)
                .apply(if (placeHolder != null) RequestOptions().placeholder(placeHolder).error(placeHolder) else RequestOptions())
                .centerCrop()
                .transition(DrawableTransitionOptions().crossFade())
                .override(imageView.width, imageView.height)
                .into(imageView)
        }
    }

    /**
     * Exposed as a static method to Java callers; it relies on loadImageResized's defaults, so
     * there is no placeholder and width-based resizing is on.
     */
    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        loadImageResized(context, url, imageView)
    }

    /**
     * Returns without loading when the context or view is null or isNullish flags the url.
     * Otherwise the url may gain a resize query before the request is built.
     */
    @JvmStatic
    fun loadImageResized(
        context: Context?,
        imageUrl: String?,
        imageView: ImageView?,
        @DrawableRes placeholder: Int = 0,
        isNeedResize: Boolean? = true
    ) {
        // A local copy shadows the parameter so the resize suffix can be appended.
        var imageUrl: String? = imageUrl
        if (context == null || imageView == null || imageUrl.isNullish()) {
            return
        }
        val viewWidth = imageView.width
        val viewHeight = imageView.height
        "Glide setImage ...into..width = .$viewWidth, height = $viewHeight"

        // 按 View 宽度请求 OSS 缩放后的图片
        if (isNeedResize == true && imageView.width > 0) {
            // The separator depends on an existing query: with a width of 300, "a.jpg" becomes
            // "a.jpg?x-oss-process=image/resize,w_300" and "a.jpg?v=2" becomes
            // "a.jpg?v=2&x-oss-process=image/resize,w_300". A view whose width is still 0 gets no
            // suffix.
            if (imageUrl!!.contains("?")) {
                imageUrl += "&x-oss-process=image/resize,w_" + imageView.width
            } else {
                imageUrl += "?x-oss-process=image/resize,w_" + imageView.width
            }
        }
        val requestBuilder = Glide.with(context).load(imageUrl)
        // A placeholder id of 0 means none. The error image and the override to the view's current
        // size are added only for a non-zero id, so with 0 Glide sizes the load from the ImageView
        // target itself.
        if (placeholder != 0) {
            requestBuilder.apply(
                RequestOptions().placeholder(placeholder).error(placeholder)
                    .override(imageView.width, imageView.height)
            )
        }

        requestBuilder.transform(
            RoundedCornersTransformation(0f)
        )
            .transition(DrawableTransitionOptions().crossFade())
            .into(imageView)
    }

    /**
     * radius is a dimension resource id, not a pixel count: getDimension turns it into pixels, for
     * example an 8dp dimen on a 2.0-density screen gives 16f.
     */
    fun loadRoundedImage(
        context: Context?, url: String?, imageView: ImageView?, radius: Int,
        @DrawableRes placeHolder: Int? = 0
    ) {
        if (context != null && imageView != null) {
            val glideRequestBuilder =
                Glide.with(context).load(url)
            // A null or non-zero placeholder gets a thumbnail request rounded with the same radius
            // id, so only the default 0 skips the thumbnail.
            if (placeHolder == null) {
                glideRequestBuilder.thumbnail(createPlaceholderRequest(context, placeHolder, radius))
            } else if (placeHolder != 0){
                glideRequestBuilder.thumbnail(createPlaceholderRequest(context, placeHolder, radius))
            }
            // The main image is rounded with the resolved radius and sized to the view's current
            // width and height.
            glideRequestBuilder.transform(RoundedCornersTransformation(context.resources.getDimension(radius)))
                .transition(DrawableTransitionOptions().crossFade())
                .override(imageView.width, imageView.height)
                .into(imageView)
        }
    }


    /**
     * Builds a Drawable request for a placeholder resource. context must not be null, since the !!
     * throws a NullPointerException. A radius of 0 leaves the placeholder unrounded; any other
     * value is resolved as a dimension resource.
     */
    fun createPlaceholderRequest(
        context: Context?, @DrawableRes placeholderId: Int?,
        radius: Int
    ): RequestBuilder<Drawable> {
        val placeHolder: RequestBuilder<Drawable> =
            Glide.with(context!!).load(placeholderId)
        if (radius != 0) {
            placeHolder.transform(
                RoundedCornersTransformation(
                    context.resources.getDimension(
                        radius
                    )
                )
            )
        }
        return placeHolder
    }

    /**
     * 给ImageView或其他View动态设置圆角背景
     */
    fun setLayoutBgConner(view: View, resourceId: Drawable?, cornerDipValue: Float) {
        // A zero radius only center-crops; otherwise CenterCrop runs first and RoundedCorners
        // second.
        if (cornerDipValue == 0f) {
            // Both measured sides being zero is taken to mean the view has not been laid out yet,
            // so the load waits for the next layout change.
            if (view.measuredWidth == 0 && view.measuredHeight == 0) {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself before loading, so later layout passes do
                        // not start the request again.
                        view.removeOnLayoutChangeListener(this)
                        Glide.with(view).asDrawable()
                            .load(resourceId).transform(CenterCrop())
                            .override(view.measuredWidth, view.measuredHeight)
                            .into(DrawableBackgroundTarget(view))
                    }
                })
            } else {
                Glide.with(view).asDrawable()
                    .load(resourceId).transform(CenterCrop())
                    .override(view.measuredWidth, view.measuredHeight)
                    .into(DrawableBackgroundTarget(view))
            }
        } else {
            if (view.measuredWidth == 0 && view.measuredHeight == 0) {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        // RoundedCorners gets the float radius truncated to an Int and used as
                        // pixels, for example 12.9f becomes 12.
                        Glide.with(view).load(resourceId).transform(
                            CenterCrop(),
                            RoundedCorners(cornerDipValue.toInt()))
                            .override(view.measuredWidth, view.measuredHeight)
                            .into((DrawableBackgroundTarget(view)))
                    }
                })
            } else {
                Glide.with(view).load(resourceId).transform(
                    CenterCrop(),
                    RoundedCorners(cornerDipValue.toInt()))
                    .override(view.measuredWidth, view.measuredHeight)
                    .into(DrawableBackgroundTarget(view))
            }
        }
    }


    /**
     * 给ImageView或其他View动态设置四个角的圆角背景
     */
    fun setLayoutBgMultiConner(
        view: View, resourceId: Drawable?, leftTop_corner: Float, leftBottom_corner: Float,
        rightTop_corner: Float, rightBottom_corner: Float
    ) {
        // A null drawable returns at once and nothing is loaded or registered; setLayoutBgConner
        // has no such check.
        if (resourceId == null) {
            return
        }
        // When all four corners are zero, the drawable is loaded as it is, with no crop or
        // rounding transform.
        if (leftTop_corner == 0f && leftBottom_corner == 0f && rightTop_corner == 0f && rightBottom_corner == 0f) {
            if (view.measuredWidth == 0 && view.measuredHeight == 0) {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        Glide.with(view).load(resourceId)
                            .override(view.measuredWidth, view.measuredHeight)
                            .into((DrawableBackgroundTarget(view)))
                    }
                })
            } else {
                Glide.with(view).load(resourceId)
                    .override(view.measuredWidth, view.measuredHeight)
                    .into(DrawableBackgroundTarget(view))
            }
        } else {
            if (view.measuredWidth == 0 && view.measuredHeight == 0) {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        // The per-corner transformation is built inside the callback with the
                        // view's context, after the size is known.
                        val roundedBitmapTransformation =
                            RoundedBitmapTransformation(view.context, leftTop_corner, leftBottom_corner,
                                rightTop_corner, rightBottom_corner)
                        Glide.with(view).load(resourceId).transform(roundedBitmapTransformation)
                            .override(view.measuredWidth, view.measuredHeight)
                            .into(DrawableBackgroundTarget(view))
                    }
                })
            } else {
                val roundedBitmapTransformation =
                    RoundedBitmapTransformation(view.context, leftTop_corner, leftBottom_corner,
                        rightTop_corner, rightBottom_corner)
                Glide.with(view).load(resourceId).transform(roundedBitmapTransformation)
                    .override(view.measuredWidth, view.measuredHeight)
                    .into(DrawableBackgroundTarget(view))
            }
        }
    }

    /**
     * Delivers the loaded drawable as the view's background instead of into an ImageView. The view
     * is held in a field that Java can read directly.
     */
    class DrawableBackgroundTarget(@JvmField val targetView: View) : CustomTarget<Drawable>() {
        @RequiresApi
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            targetView.background = resource
        }

        /**
         * The placeholder passed on clear may be null, which leaves the view with no background.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            // 清除时换成占位背景
            targetView.background = placeholder
        }
    }
}
