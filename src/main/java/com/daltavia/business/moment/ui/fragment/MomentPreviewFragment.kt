/*
 * Builds the preview screen in code: a FrameLayout in container_status_color holding a full-size
 * ViewPager and a white page counter at the top. onCreateView creates these views and keeps them
 * in pager and indicator. onViewCreated runs after it, reads mediaUrls once and hands that list to
 * both the adapter and the page listener. Each page is an ImageView filled by Glide, and the
 * counter follows the selected page.
 */
package com.daltavia.business.moment.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import cn.com.elradex.msg.common.bean.PopupMenuModel
import com.bumptech.glide.Glide
import com.daltavia.business.moment.bean.ReplyNotification
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.VideoInfo

/**
 * Full-screen media of one moment (route /media/previewNew): its pictures in a pager opened at
 * [img_position], or the cover of its video. A tap closes the preview; a long press opens the
 * report page for the moment ([ReportMenuListener]).
 */
open class MomentPreviewFragment : Fragment() {
    var moment: Moment? = null
    /**
     * Requested first page. A value outside the url list, or any value when the list is empty,
     * falls back to page 0 in onViewCreated.
     */
    var img_position: Int = 0
    var container_immersive: Boolean = false
    var container_status_color: Int = Color.BLACK
    var videoInfo: VideoInfo? = null
    var commentId: String? = null
    var metaType: ReplyNotification.MetaType? = null
    var momentId: String? = null
    var mComeFrom: String? = null
    var width: Int = 0
    var height: Int = 0
    var tabId: Int = 0

    private var pager: ViewPager? = null
    private var indicator: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so anything it places in the fields above is already there
        // when the views are built and the urls are read.
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        root.setBackgroundColor(container_status_color)
        val viewPager = ViewPager(context)
        root.addView(viewPager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val text = TextView(context)
        text.setTextColor(Color.WHITE)
        root.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL))
        pager = viewPager
        indicator = text
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once, so the adapter count and the counter total come from the same list and cannot
        // disagree while the screen is shown.
        val urls = mediaUrls()
        pager?.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(imageView).load(urls[position]).into(imageView)
                imageView.setOnClickListener { NavigatorHolder.instance.popBack() }
                imageView.setOnLongClickListener {
                    // Calls the report listener as if a menu item had been picked, passing the
                    // page position. Returning true consumes the long press, so the tap handler
                    // does not also fire.
                    ReportMenuListener(this@MomentPreviewFragment).onMenuItemClick(position, PopupMenuModel(1, ""))
                    true
                }
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndicator(position, urls.size)
            }
        })
        // For example, with three urls an img_position of 2 opens the third page, while 5 or -1
        // opens the first. With no urls, indices is empty and start is 0.
        val start = if (img_position in urls.indices) img_position else 0
        pager?.currentItem = start
        // Set directly because choosing page 0 on a fresh pager is no change, so onPageSelected
        // would not report it.
        showIndicator(start, urls.size)
    }

    private fun showIndicator(position: Int, count: Int) {
        // Position 0 of 3 shows "1/3". A single picture or no media leaves the counter empty.
        indicator?.text = if (count > 1) "${position + 1}/$count" else ""
    }

    /** The moment's pictures, or for a video moment its cover. */
    private fun mediaUrls(): List<String> {
        val images = moment?.moment_images?.mapNotNull { it.url }.orEmpty()
        if (images.isNotEmpty()) return images
        // Only reached when there are no pictures. If neither cover exists, the list is empty and
        // the pager has no pages.
        val cover = videoInfo?.videoThumb ?: moment?.moment_video?.image_url
        return listOfNotNull(cover)
    }
}
