/*
 * Shows a swipeable set of moment images in a ViewPager, taken either from drawable resource ids
 * or from remote MomentImage entries. The nested MomentImageAdapter builds one PhotoView per page
 * and chooses a loading path for each image: very tall images get a FIT_START bitmap, .gif URLs go
 * through Glide as animated gifs, and other images load at page size and then again at screen
 * size. In resource mode the view keeps its own "n/total" text indicator up to date; in URL mode
 * it reports each position to an OnPositionChangeListener instead. Each data setter fills one of
 * the adapter's two lists and clears the other, and getCount prefers images when that list is
 * non-empty. A "big" tag on a PhotoView marks that its screen-size bitmap is already shown, so a
 * page-size result that arrives later cannot replace it.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.image2.ImageLoader
import app.resources3.AvatarResources
import app.util7.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.business.moment.databinding.MomentViewImgIndicatorBinding
import com.welridor.library.PhotoView
import com.daltavia.feature.moment.common.bean.MomentImage
import java.util.ArrayList
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import app.util.StringUtils
class ImageIndicatorView : ConstraintLayout {
    /**
     * Assigned by setUrlData and called with (position, count) once for the starting page and
     * again on every page selection.
     */
    var mPageChangeListener: OnPositionChangeListener? = null
    private var mBinding: MomentViewImgIndicatorBinding? = null
    /**
     * A single adapter is created in init and reused by both data setters, which re-assign it to
     * the pager so the pager reads the new count.
     */
    private val adapter: MomentImageAdapter

    /**
     * Only URL mode updates this; initView runs while it is still 0, so the pager first opens on
     * page 0.
     */
    var mPosition = 0
    var imgClickListener: MomentImageAdapter.ImageClickListener?
        get() = null
        set(clickListener) {
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * With no primary constructor, this block runs inside either secondary constructor after the
     * super call, so context is ready for the adapter's screen-size lookup.
     */
    init {
        adapter = MomentImageAdapter(context)
        initView()
    }

    private fun initView() {
        mBinding =
            MomentViewImgIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.viewPager?.adapter = adapter
        mBinding?.viewPager?.currentItem = mPosition //滚动到某一位置
    }

    /**
     * p is already 1-based; showing position 2 of 5 passes p = 3 and gives "3/5".
     */
    private fun showIndicator(p: Int, count: Int) {
        mBinding?.textView?.text = "$p/$count"
    }

    /**
     * Only the first load of each non-gif image uses these; zero or negative values fall back to
     * the screen size.
     */
    fun setFromPageImageSize(width: Int, height: Int) {
        adapter.setPageImageSize(width, height)
    }

    fun setImageClickListener(clickListener: MomentImageAdapter.ImageClickListener?) {
        adapter.setClickListener(null)
    }

    fun setResData(list: ArrayList<Int>, position: Int) {
        // The copy detaches the adapter from the caller's list, and images must be cleared because
        // getCount would otherwise still count the images.
        adapter.resIds = ArrayList(list)
        adapter.images.clear()
        adapter.setClickListener(null)
        mBinding?.viewPager?.adapter = adapter
        mBinding?.viewPager?.currentItem = position //滚动到某一位置
        showIndicator(position + 1, list.size)
        // Clearing first keeps exactly one listener when this is called again; otherwise older
        // listeners holding earlier list sizes would also fire.
        mBinding?.viewPager?.clearOnPageChangeListeners()
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {
                // list.size is captured from this call, so the total stays fixed until the next
                // setResData.
                showIndicator(i + 1, list.size)
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    fun setUrlData(
        list: ArrayList<MomentImage>,
        position: Int,
        pageChangeListener: OnPositionChangeListener
    ) {
        // Mirrors setResData: the images are copied and resIds are emptied so the adapter counts
        // only the images.
        adapter.images = ArrayList(list)
        adapter.resIds.clear()
        adapter.setClickListener(null)
        mPageChangeListener = pageChangeListener
        mBinding?.viewPager?.adapter = adapter
        mBinding?.viewPager?.currentItem = position //滚动到某一位置
        mPosition = position
        // The page-change listener is attached only after this point, so the starting position is
        // reported here directly.
        mPageChangeListener?.onPositionChanged(position, list.size)
        mBinding?.viewPager?.clearOnPageChangeListeners()
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {
                mPageChangeListener?.onPositionChanged(i, list.size)
                mPosition = i
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds PhotoView pages from either the image list or the resource id list; each page view is
     * also the key object handed back to the ViewPager.
     */
    class MomentImageAdapter : PagerAdapter {
        var images: ArrayList<MomentImage>
        var resIds: ArrayList<Int>
        private var pageWidth = 0
        private var pageHeight = 0
        /**
         * Read once at construction from the screen size; they serve both as the fallback page
         * size and as the full-size target.
         */
        private val defaultWidth: Int
        private val defaultHeight: Int

        internal constructor(context: Context) {
            images = ArrayList()
            resIds = ArrayList()
            defaultWidth = ScreenUtils.getScreenWidth(context)
            defaultHeight = ScreenUtils.getScreenHeight(context)
        }

        fun setClickListener(clickListener: ImageClickListener?) {
        }

        fun setPageImageSize(width: Int, height: Int) {
            pageWidth = width
            pageHeight = height
        }

        /**
         * The key object is the PhotoView that instantiateItem returned, so removing it undoes the
         * addView there.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        @SensorsDataInstrumented
        fun onItemClick(view: MomentImageAdapter, position: Int, v: View?) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        fun onItemTouch(view: MomentImageAdapter, v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
            }
            return false
        }

        override fun getCount(): Int {
            // With 3 images and 5 resIds this returns 3; resIds count only when images is empty.
            return if (images.isNotEmpty()) images.size else resIds.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imgView = PhotoView(container.context)
            imgView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imgView.scaleType = ImageView.ScaleType.FIT_CENTER
            // The page stays hidden until a callback supplies content; resource pages are made
            // visible right away further down.
            imgView.visibility = View.INVISIBLE
            imgView.enable()
            imgView.setIsEnableDoubleClick(false)
            imgView.setIsEnableRotate(false)
            container.addView(imgView) //添加ImageView到ViewPager中
            if (images.size > 0) {
                val image = images[position]
                // A 1000x3500 image gives 3500 > 3000 and takes this path, loaded without a size
                // and pinned to the top with FIT_START.
                if (image.height > 3 * image.width) {
                    ImageLoader.loadUrlBitmap(
                        container.context,
                        image.url
                    ) { bitmap -> applyFitStartBitmap(imgView, bitmap) }
                } else {
                    val context = container.context
                    if (context != null) {
                        val url = image.url
                        // The check is case-sensitive, so a URL ending in ".GIF" goes through the
                        // bitmap path.
                        if (url != null && url.endsWith(".gif")) {
                            Glide.with(context)
                                .asGif().load(image.url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .listener(GifLoadListener(imgView))
                                .into(imgView)
                        } else {
                            // With pageWidth still 0 on a 1080-wide screen, the first load uses
                            // 1080.
                            val loadPageWidth = if (pageWidth > 0) pageWidth else defaultWidth
                            val loadPageHeight = if (pageHeight > 0) pageHeight else defaultHeight
                            ImageLoader.loadUrlBitmap(
                                context,
                                image.url, loadPageWidth, loadPageHeight
                            ) { bitmap -> applyImageBitmap(imgView, bitmap) }

                            // Load a full-size version when the page size is smaller than the screen
                            if (pageWidth < defaultWidth || pageHeight < defaultHeight) {
                                // On a 1080x2340 screen with a 300x300 page, two loads run and may
                                // finish in either order; the "big" tag keeps the smaller result
                                // from covering the larger. An unset 0x0 page size also passes
                                // this check, so both loads then request the screen size.
                                ImageLoader.loadUrlBitmap(
                                    context,
                                    image.url, defaultWidth, defaultHeight
                                ) { bitmap -> applyBigImageBitmap(imgView, bitmap) }
                            }
                        }
                    }
                }
            } else if (resIds.size > 0) {
                imgView.setImageResource(resIds[position])
                imgView.visibility = View.VISIBLE
            }
            imgView.setOnClickListener { v: View? -> onItemClick(this, position, v) }
            // The touch handler returns false, so touch events are not consumed here and still
            // reach the view's own handling.
            imgView.setOnTouchListener { v: View?, event: MotionEvent ->
                onItemTouch(
                    this,
                    v,
                    event
                )
            }
            return imgView
        }

        /**
         * Skips any result once the screen-size bitmap is shown. A null bitmap sets the default
         * image and leaves visibility unchanged.
         */
        private fun applyImageBitmap(
            imgView: PhotoView,
            bitmap: Bitmap?
        ) {
            // The full-size image has already been shown
            if (imgView.tag == "big") {
                return
            }
            if (bitmap == null) {
                imgView.setImageResource(AvatarResources.DEFAULT_IMAGE) //加载默认图
            } else {
                imgView.scaleType = ImageView.ScaleType.FIT_CENTER
                imgView.setImageBitmap(bitmap)
                imgView.visibility = View.VISIBLE
            }
        }

        /**
         * A null bitmap returns without changing the view.
         */
        private fun applyFitStartBitmap(
            imgView: PhotoView,
            bitmap: Bitmap?
        ) {
            if (bitmap == null) {
                return
            }
            imgView.scaleType = ImageView.ScaleType.FIT_START
            imgView.setImageBitmap(bitmap)
            imgView.visibility = View.VISIBLE
        }

        /**
         * A null result falls back to the default image only while nothing is visible yet, so a
         * page-size bitmap already on screen is kept. A success sets the "big" tag that
         * applyImageBitmap checks.
         */
        private fun applyBigImageBitmap(
            imgView: PhotoView,
            bitmap: Bitmap?
        ) {
            if (bitmap == null) {
                if (imgView.visibility != View.VISIBLE) {
                    imgView.setImageResource(AvatarResources.DEFAULT_IMAGE) //加载默认图
                }
            } else {
                imgView.scaleType = ImageView.ScaleType.FIT_CENTER
                imgView.setImageBitmap(bitmap)
                imgView.tag = "big"
                imgView.visibility = View.VISIBLE
            }
        }

        /**
         * The key object is the view itself, so a page matches by equality with it.
         */
        override fun isViewFromObject(v: View, o: Any): Boolean {
            return v == o
        }

        /**
         * Both callbacks return false, so Glide still delivers the result or error to the target
         * as usual; this listener only adds the fallback image, looping and visibility.
         */
        internal class GifLoadListener(private val imgView: PhotoView) :
            RequestListener<GifDrawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<GifDrawable>?,
                isFirstResource: Boolean
            ): Boolean {
                imgView.setImageResource(AvatarResources.DEFAULT_IMAGE) //加载默认图
                return false
            }

            override fun onResourceReady(
                resource: GifDrawable?,
                model: Any?,
                target: Target<GifDrawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource != null) {
                    // In Glide, -1 means the gif loops forever.
                    resource.setLoopCount(-1)
                }
                imgView.scaleType = ImageView.ScaleType.FIT_CENTER
                imgView.visibility = View.VISIBLE
                return false
            }
        }

        interface ImageClickListener
    }
}
