/*
 * Supplies pages for a ViewPager carousel that appears endless. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each page position back onto the banner list with a
 * modulo. Every page is a new ImageView loaded from the banner's image URL, with rounded corners
 * when mCorner is positive. Tapping a page passes its banner to the listener and reports a
 * tracking event.
 */
package com.daltavia.business.gift.view.panel.banner

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.daltavia.business.gift.common.bean.GiftBannerBean
import app.util7.dp2px
import app.gift.panel.GiftBannerPanel
import app.image2.ImageLoader
import app.log6.LogFacade
import app.tracking2.GiftTrackingReporter

class GiftBannerAdapter(
    private var mCorner: Float,
    private var mList: ArrayList<GiftBannerBean>?,
    private var mListener: GiftBannerPanel.BannerSelectListener?
) : PagerAdapter() {

    private val tag: String = GiftBannerAdapter::class.java.simpleName
    /**
     * Joined with the banner's order to form the tracking label. Order 2 gives "三方轮播banner2".
     */
    private var trackPrefix = "三方轮播banner"

    fun setListener(listener: GiftBannerPanel.BannerSelectListener?) {
        this.mListener = listener
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View?)
    }

    override fun getCount(): Int {
        return Integer.MAX_VALUE
    }

    /**
     * The ImageView returned by instantiateItem is itself the page key, so identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * POSITION_NONE makes the pager treat every page as stale on notifyDataSetChanged, so all
     * pages are rebuilt from the current list.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //position的值是不断+1的变化的 在位于item所在的container的时候应该显示第几个图片
        val imageView = ImageView(container.context)

        // Folds the growing pager position onto the list. With 3 banners, position 7 gives 7 % 3 =
        // 1.
        val actualPosition = position % (mList?.size ?: 0)
        LogFacade.info(
            tag,
            "BannerPagerView -> BannerPagerAdapter -> instantiateItem :: position = $position, actualPosition = $actualPosition"
        )
        val bannerItem = mList?.get(actualPosition)
        if (!TextUtils.isEmpty(bannerItem?.img_url)) {
            // Zero or a negative value loads square corners. A positive value is treated as dp and
            // converted to pixels.
            if (mCorner <= 0) {
                ImageLoader.loadUrl(imageView, bannerItem?.img_url)
            } else {
                ImageLoader.loadUrl(
                    imageView, bannerItem?.img_url,
                    radius = mCorner.dp2px()
                )
            }
        }

        // This fires every time this banner's page is instantiated, including repeat passes
        // through the carousel.
        val flag = bannerItem?.name == "面板首充"
        if (flag) {
            GiftTrackingReporter.trackQuadeLioClose()
        }

        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        container.addView(imageView)
        imageView.setOnClickListener {
            mListener?.onItemSelected(bannerItem)
            GiftTrackingReporter.trackGiftBannerShow(bannerItem, trackPrefix + bannerItem?.order)
        }
        return imageView
    }
}
