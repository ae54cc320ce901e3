/*
 * Shows a full-screen preview of a single image, a swipeable set of images, a video, or several of
 * these at once, chosen by which public fields hold values when the view is created. onCreateView
 * first calls inject(this) so the router fills those fields, then initView sets up the pager and
 * shows each kind of media in turn. addImage adds one pager page and one indicator dot together,
 * so page i and child i of linearLayout line up; setBottomMark and onPageSelected both rely on
 * this. Tapping any shown media calls close, and the remaining overrides forward lifecycle events
 * to the tracking helper after calling super.
 */
package com.daltavia.core.uikit.component

import com.daltavia.core.uikit.R

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.welridor.library.PhotoView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.core.uikit.component.adapter.UiKitPicturePreviewPagerAdapter
import com.daltavia.core.uikit.databinding.UikitComponentMediaPreviewBinding
import com.daltavia.core.uikit.view.UiKitVideoView
import app.refresh.LoggerProvider
import app.webstate.DataStore
import app.image2.ImageLoader
import app.router.config.Router.inject
import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk as ServiceLocator
class UiKitMediaPreviewFragment : Fragment() {

    private val TAG: String = UiKitMediaPreviewFragment::class.java.simpleName
    /**
     * Each string becomes one pager page, added after any pages built from imageUriList.
     */
    var imgList: List<String> = arrayListOf()
    /**
     * Only each Uri's path is used, and a null path becomes an empty string.
     */
    var imageUriList: List<Uri>? = null
    var imageUrl: String? = null
    /**
     * When set, this replaces imageUrl in initImage.
     */
    var oldImageUrl: String? = null
    /**
     * Index of the first page shown and of the first indicator highlighted.
     */
    var position: Int = 0
    /**
     * Only the value 1 changes behaviour: it puts margins around the video.
     */
    var from: Int = 0
    var videoPath: String? = null
    var videoImageBgUrl: String? = null

    /**
     * Index of the highlighted dot, kept so onPageSelected can reset it when the page changes.
     */
    private var oldPosition = 0
    /**
     * The adapter holds this same list, so every add must be followed by notifyDataSetChanged.
     */
    private val viewList: ArrayList<View> = arrayListOf()
    private var _binding: UikitComponentMediaPreviewBinding? = null
    /**
     * Throws if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var pagerAdapter: UiKitPicturePreviewPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before initView, because initImage, initImgList and initVideo read the fields
        // it fills.
        inject(this)
        _binding = UikitComponentMediaPreviewBinding.inflate(inflater)
        initView()
        return _binding?.root
    }

    private fun initView() {
        // viewList outlives the view, so it is cleared here to keep pages from an earlier view
        // creation from being shown twice.
        viewList.clear()
        pagerAdapter = UiKitPicturePreviewPagerAdapter(viewList)
        binding.viewPager.adapter = pagerAdapter
        // This layout pops the fragment back stack, while the media views go back through the
        // activity in close.
        binding.firstRelativeLayout.setOnClickListener { view ->
            getFragmentManager()?.popBackStack()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Each step checks its own field, so an image, a pager and a video can all be visible
        // together.
        initImage()
        initImgList()
        initVideo()
    }

    private fun initVideo() {
        // A null or empty path leaves the video hidden, which also means videoPath is not null at
        // the !! below.
        if (TextUtils.isEmpty(videoPath)) return
        binding.videoView.visibility = View.VISIBLE
        if (from == 1) {
            setScreenRecordVideoPalyMargin()
        }
        binding.videoView.setUp(
            videoPath!!,
            videoImageBgUrl,
            UiKitVideoView.PlayMode.AUTO_PLAY
        )
        binding.videoView.setOnClickListener { view ->
            close()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    @RequiresApi
    private fun setScreenRecordVideoPalyMargin() {
        // New match-parent params replace the view's existing layout params, so only the margins
        // below differ from a full-size layout.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // These are raw pixel values, 80 on each side, not density-independent units.
        params.setMargins(80, 80, 80, 80)
        binding.videoView.layoutParams = params
        binding.videoView.requestLayout()
    }


    private fun initImage() {
        // oldImageUrl wins when both are set. For example, oldImageUrl "a" and imageUrl "b" show
        // "a".
        if (!TextUtils.isEmpty(oldImageUrl)) {
            imageUrl = oldImageUrl;
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            binding.imageView.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.imageView, imageUrl, R.drawable.placeholder_image)
            binding.imageView.setOnClickListener { view ->
                close()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    private fun initImgList() {

        // When both lists are set, the Uri pages come first and the string pages follow, and
        // setBottomMark runs once after each list.
        if (!imageUriList.isNullOrEmpty()) {
            binding.secondRelativeLayout.visibility = View.VISIBLE
            imageUriList?.let { listResult ->
                listResult.forEachIndexed { index, uri ->
                    addImage(listResult.getOrNull(index)?.path ?: "")
                }
            }
            setBottomMark()
        }
        if (imgList.size > 0) {
            binding.secondRelativeLayout.visibility = View.VISIBLE
            imgList.forEachIndexed { index, _ ->
                addImage(imgList[index])
            }
            pagerAdapter?.notifyDataSetChanged()
            setBottomMark()
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The new dot is highlighted first, then the dot at oldPosition is reset. oldPosition
            // is then moved forward for the next change.
            override fun onPageSelected(position: Int) {
                val idr = binding.linearLayout.getChildAt(position)
                    ?.findViewById<TextView>(R.id.indicator)
                idr?.setBackgroundResource(R.drawable.selected_indicator_bg)
                val old = binding.linearLayout.getChildAt(oldPosition)
                    ?.findViewById<TextView>(R.id.indicator)
                old?.setBackgroundResource(R.drawable.unselected_indicator_bg)
                oldPosition = position
            }
        })
    }

    private fun addImage(url: String) {
        val layout = View.inflate(requireContext(), R.layout.photo_preview_item, null)
        val imageView = layout.findViewById<PhotoView>(R.id.photoView)
        // The URL is only stored as the PhotoView's tag; this method does not load the image.
        imageView.tag = url
        imageView.enable()
        viewList.add(layout)
        pagerAdapter!!.notifyDataSetChanged()
        imageView.setOnClickListener { view ->
            close()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        //设置指示器（小圆点）
        val indicator = View.inflate(context, R.layout.indicator_item, null)
        binding.linearLayout.addView(indicator)
    }

    private fun setBottomMark() {
        // Returns when there are no pages, so there is nothing to select.
        if (binding.linearLayout.childCount <= 0) return;
        binding.viewPager.currentItem = position
        oldPosition = position
        // If position has no matching dot, for example position 5 with 3 pages, the method returns
        // before highlighting a dot or setting visibility.
        if (binding.linearLayout.getChildAt(position) == null) return;
        val indicator =
            binding.linearLayout.getChildAt(position).findViewById<TextView>(R.id.indicator)
        indicator.setBackgroundResource(R.drawable.selected_indicator_bg)
        pagerAdapter!!.notifyDataSetChanged()
        // A single page hides the dots. For example, 1 image gives GONE and 3 images give VISIBLE.
        binding.linearLayout.visibility =
            if (binding.linearLayout.childCount > 1) View.VISIBLE else View.GONE
        LoggerProvider.logger
            .e(
                TAG, "setBottomMark: "
                        + binding.linearLayout.childCount + "  viewpager " + binding.viewPager.childCount
            )
    }

    private fun close() {
        val logger = LoggerProvider.logger
        // The class names of the remaining fragments are collected only for the log line.
        val fragments = fragmentManager?.fragments
            ?.joinToString(transform = { it.javaClass.canonicalName ?: "empty" })
        logger.i(TAG, "close :: rest fragments = $fragments")
        // This goes back through the activity's back handling instead of popping the fragment
        // manager directly.
        activity?.onBackPressed()
    }

    /**
     * Each tracked lifecycle override calls super first and then passes the same event to
     * FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        
        // Clears the current title whenever this preview comes to the front. Nothing happens if no
        // analytics tracker is registered.
        ServiceLocator.getService(AnalyticsTracker::class.java)?.updateDataStore {
            currentTitle = ""
        }

        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
