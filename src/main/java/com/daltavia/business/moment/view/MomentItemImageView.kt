/*
 * Binds one moment image into the view and shows a "+N" overlay for hidden images. Binding waits
 * for the next pre-draw pass, so width and height are laid out. URLs ending in ".gif" load through
 * Glide as endlessly looping GIFs. Other URLs load in two steps through ImageLoader: first at the
 * size given to setFromPageSize, then at full view size if the first was smaller. bindGeneration
 * drops callbacks from older binds, and the image view's tag ("small" or "big") records which
 * result is shown so the two loads cannot overwrite each other wrongly.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.cydanix.dpToPxInt
import com.daltavia.business.moment.databinding.MomentItemImgBinding
import com.daltavia.feature.moment.common.bean.MomentImage
import com.bumptech.glide.load.DataSource
import app.image2.CacheType as CacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.image2.ImageLoader
import com.bumptech.glide.request.RequestListener
import app.resources3.AvatarResources

class MomentItemImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mBinding: MomentItemImgBinding? = null

    init {
        mBinding = MomentItemImgBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Holds the one pending pre-draw listener, so a newer bind or a detach can cancel it.
     */
    private var preViewListener: ViewTreeObserver.OnPreDrawListener? = null

    /**
     * Incremented on every bindDataImpl; load callbacks capture the value and do nothing once it
     * has moved on.
     */
    private var bindGeneration = 0

    private fun log(msg: String) {
    }

    /**
     * Defers the real bind until the next pre-draw, when width and height hold laid-out values.
     * Calling it again before that replaces the pending data, so only the latest call binds.
     */
    fun bindData(
        data: MomentImage?,
        hideImageCount: Int? = 0,
        listener: OnClickListener? = null
    ) {
        preViewListener?.let { viewTreeObserver.removeOnPreDrawListener(it) }
        preViewListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                bindDataImpl(data, hideImageCount, listener)
                // Removes itself so the bind runs once per bindData; returning true lets the frame
                // draw.
                viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        }
        viewTreeObserver.addOnPreDrawListener(preViewListener)
    }

    /**
     * Calling this directly before layout passes zero width and height to the loaders.
     */
    fun bindDataImpl(
        data: MomentImage?,
        hideImageCount: Int? = 0,
        listener: OnClickListener? = null
    ) {
        val viewHashCode = mBinding?.imageView?.hashCode()
        val imageDataHashCode = data.hashCode()
        log("[$viewHashCode] [$imageDataHashCode] bind image data --> width:$width, height:$height" +
                " -- fromPageWidth:${fromPageWidth}, fromPageHeight:${fromPageHeight}")
        // Example: two binds in a row take generations 1 and 2; a late callback from the first
        // sees 1 != 2 and returns.
        val generation = ++bindGeneration
        // Clears the previous bind's "big" marker, which would otherwise block this bind's small
        // image.
        mBinding?.imageView?.tag = null
        // Clears the old image when there is nothing to load, including when data is null.
        if (data?.url == null) {
            mBinding?.imageView?.setImageDrawable(null)
        }
        if (data != null) {
            val url = data.url
            if (url != null) {
                // Without explicit corners the card uses 12dp, converted to pixels.
                val finalCorners = data.corners ?: 12.dpToPxInt()
                mBinding?.cardView?.radius = finalCorners.toFloat()
                // The check is case-sensitive and checks only the URL's end, so ".GIF" or a GIF
                // URL followed by a query string takes the bitmap path.
                val isGif = url.endsWith(".gif")
                if (isGif) {
                    val viewHashCode = mBinding?.imageView?.hashCode()
                    log("[$viewHashCode] load gif")
                    mBinding?.imageView?.let {
                        // The request is tied to this view's lifecycle and decoded at the view's
                        // laid-out size.
                        Glide.with(this)
                            .asGif()
                            .load(url)
                            .override(width, height)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .listener(object : RequestListener<GifDrawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<GifDrawable>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Shows the GIF error image; returning false lets Glide
                                    // continue its normal failure handling.
                                    mBinding?.imageView?.setImageResource(AvatarResources.gifLoadError)
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: GifDrawable?,
                                    model: Any?,
                                    target: Target<GifDrawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // A loop count of -1 makes the GIF repeat forever.
                                    resource?.setLoopCount(-1)
                                    return false
                                }

                            })
                            .into(it)
                    }
                } else {
                    // 分步进行加载：先缩略图，后大图
                    // 大图如果相对缩略图没有换时，不在重复请求加载
                    val loadFromWidth = fromPageWidth.let {
                        // A zero size from setFromPageSize means unset, so the view's own width is
                        // used and no second load follows.
                        if (it > 0) {
                            it
                        } else {
                            width
                        }
                    }
                    val loadFromHeight = fromPageHeight.let {
                        if (it > 0) {
                            it
                        } else {
                            height
                        }
                    }
                    // First step: a bitmap at the previous page's size, which may already be shown
                    // there, for a quick preview.
                    ImageLoader.loadUrlBitmap(
                        context = mBinding?.imageView?.context,
                        url = url,
                        width = loadFromWidth,
                        height = loadFromHeight
                    ) {
                        if (generation != bindGeneration) return@loadUrlBitmap
                        val tag = mBinding?.imageView?.tag
                        // The full-size bitmap arrived first, so this smaller one must not replace
                        // it.
                        if (tag == "big") {
                            // 已经加载了大图，不设置小图
                            val viewHashCode = mBinding?.imageView?.hashCode()
                            log("[$viewHashCode] load scale img, already load big img, return}")
                            return@loadUrlBitmap
                        }
                        // A failed preview shows the error image; a later full-size result can
                        // still replace it.
                        if (it == null) {
                            mBinding?.imageView?.setImageResource(AvatarResources.imageLoadError)
                            return@loadUrlBitmap
                        }
                        mBinding?.imageView?.apply {
                            setScaleType(ImageView.ScaleType.CENTER_CROP)
                            setImageBitmap(it)
                            this.tag = "small"
                        }
                        val viewHashCode = mBinding?.imageView?.hashCode()
                        log("[$viewHashCode] load scale img result, width:${it.width} height:${it.height}, corner:$finalCorners")
                    }

                    // Example: preview 200x150 in a 600x450 view starts a second load at 600x450.
                    // With equal or larger preview sizes this step is skipped.
                    if (loadFromWidth < width || loadFromHeight < height) {
                        ImageLoader.loadUrlBitmap(
                            context = mBinding?.imageView?.context,
                            url = url,
                            width = width,
                            height = height
                        ) {
                            if (generation != bindGeneration) return@loadUrlBitmap
                            // A failed full-size load keeps a preview that is already shown and
                            // shows the error image only when there is none.
                            if (it == null) {
                                // 大图为空时，如果已经加载了小图，不设置大图
                                val tag = mBinding?.imageView?.tag
                                if (tag == "small") {
                                    val viewHashCode = mBinding?.imageView?.hashCode()
                                    log("[$viewHashCode] load big img is null, already has small img, use small img")
                                    return@loadUrlBitmap
                                } else {
                                    mBinding?.imageView?.setImageResource(AvatarResources.imageLoadError)
                                    return@loadUrlBitmap
                                }
                            }
                            mBinding?.imageView?.apply {
                                setScaleType(ImageView.ScaleType.CENTER_CROP)
                                setImageBitmap(it)
                                // Marks the full-size result so a late preview callback leaves it
                                // in place.
                                tag = "big"
                            }
                            val viewHashCode = mBinding?.imageView?.hashCode()
                            log("[$viewHashCode] load big img result, width:${it.width} height:${it.height}, corner:$finalCorners")
                        }
                    }
                }
            }
        }
        mBinding?.firstText?.let {
            // A null count is treated as zero, which hides the overlay.
            it.visibility = if ((hideImageCount ?: 0) > 0) View.VISIBLE else View.GONE
        }
        mBinding?.firstText?.text = "+$hideImageCount"
        // A null listener leaves any listener set by an earlier bind in place.
        if (listener != null) {
            setOnClickListener(listener)
        }
    }

    /**
     * Drops a bind still waiting for pre-draw, so a detached view does not start loads.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (preViewListener != null) {
            viewTreeObserver.removeOnPreDrawListener(preViewListener)
            preViewListener = null
        }
    }

    /**
     * Size of this image on the page it came from; zero means not set.
     */
    private var fromPageWidth = 0
    private var fromPageHeight = 0
    fun setFromPageSize(fromPageWidth: Int, fromPageHeight: Int) {
        // Non-positive sizes are ignored and keep the earlier values, so call this before bindData
        // for it to affect the first load.
        if (fromPageWidth > 0 && fromPageHeight > 0) {
            this.fromPageWidth = fromPageWidth
            this.fromPageHeight = fromPageHeight
        }
    }

    /**
     * Later loads reset the scale type to CENTER_CROP, so a value set here lasts only until an
     * image arrives.
     */
    fun setScaleType(scaleType: ImageView.ScaleType) {
        mBinding?.imageView?.scaleType = scaleType
    }
}
