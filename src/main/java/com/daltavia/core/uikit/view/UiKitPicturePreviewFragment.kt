/*
 * A fragment that shows a swipeable full-screen preview of pictures, with a row of dots marking
 * the current one. The arguments carry the list and the starting index under the keys exposed by
 * the companion. initView reads them once in onCreateView, builds the pager and dots, then
 * registers the listeners. currentPosition tracks the highlighted dot so each page change can move
 * the highlight. Tapping the back icon or a picture calls AnalyticsUtil.goBack.
 */
package com.daltavia.core.uikit.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.daltavia.core.uikit.R
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.databinding.UikitFragmentPicturePreviewBinding
import app.log6.LogUtil
import app.util7.ScreenUtils as DensityUtils
import core.app.common.base.navigation.AnalyticsUtil
class UiKitPicturePreviewFragment : BaseFragment() {

    companion object {
        private val TAG: String = UiKitPicturePreviewFragment::class.java.simpleName
        private const val KEY_PICTURE_LIST = "picture_list"
        private const val KEY_POSITION = "position"

        /**
         * Public read access to the argument keys so callers can build the Bundle.
         */
        val pictureListKey: String
            get() = KEY_PICTURE_LIST
        val positionKey: String
            get() = KEY_POSITION
    }

    private lateinit var binding: UikitFragmentPicturePreviewBinding
    private var pictureList: List<String>? = null
    private var position: Int = 0
    private var currentPosition: Int = 0
    private var adapter: UiKitPictureAdapter? = null

    object NavClickListener : View.OnClickListener {
        override fun onClick(it: View?) {
            AnalyticsUtil.goBack()
        }
    }

    /**
     * The dot is added before its params are changed because it only gets LinearLayout params once
     * it joins the row. Before that the cast gives null, and the 5 dp size and 3 dp end margin
     * would be skipped.
     */
    private fun addDot(isSelected: Boolean) {
        val dot = View(requireContext()).apply {
            setBackgroundResource(if (isSelected) R.drawable.uikit_shape_circle_ffffff else R.drawable.uikit_shape_circle_999999)
        }

        binding.dotLl.addView(dot)

        (dot.layoutParams as? LinearLayout.LayoutParams)?.apply {
            width = DensityUtils.dpToPxInt(5)
            height = DensityUtils.dpToPxInt(5)
            setMarginEnd(DensityUtils.dpToPxInt(3))
        }
    }

    /**
     * Does nothing for a null or empty list. For 3 pictures and position 1, it creates dots as
     * unselected, selected, unselected and opens page 1.
     */
    private fun setupViewPager() {
        pictureList?.takeIf { it.isNotEmpty() }?.let { list ->
            context?.let { ctx ->
                adapter = UiKitPictureAdapter(ctx, pictureList, ItemClickHandler()).also {
                    binding.pictureVp.adapter = it
                    binding.pictureVp.currentItem = position
                }

                for (i in list.indices) addDot(i == position)
            }
            currentPosition = position
        }
    }

    /**
     * Indices outside the dot row are ignored, so an out-of-range index cannot fail here.
     */
    private fun updateDotState(position: Int, isSelected: Boolean) {
        binding.dotLl.apply {
            val childCount = this.childCount

            if (position < 0 || childCount <= position) return

            this.getChildAt(position).apply {
                val backgroundRes = if (isSelected) R.drawable.uikit_shape_circle_ffffff else R.drawable.uikit_shape_circle_999999
                setBackgroundResource(backgroundRes)
            }
        }
    }

    private fun initListener() {
        binding.apply {
            barBackIv.setOnClickListener(NavClickListener)
            pictureVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(status: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Highlights the new dot before clearing the old one, then remembers the new index
                // for the next change.
                override fun onPageSelected(position: Int) {
                    updateDotState(position, true)
                    updateDotState(currentPosition, false)
                    currentPosition = position
                }
            })
        }
    }

    /**
     * Nested rather than inner, so it holds no fragment reference and uses only the companion TAG.
     */
    private class ItemClickHandler : UiKitPictureAdapter.ItemClickListener {
        override fun onImageClick() {
            LogUtil.d(TAG, "initViewPager :: OnClickViewListener -> onClickItem ::")
            AnalyticsUtil.goBack()
        }
    }

    private fun initView() {
        arguments?.let {
            pictureList = it.getStringArrayList(KEY_PICTURE_LIST)
            // getInt gives 0 when the key is missing.
            position = it.getInt(KEY_POSITION)
        }

        LogUtil.d(TAG, "initView :: mPictureList size = ${pictureList?.size}, mPosition = $position")

        setupViewPager()
        initListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Colours the host activity's status bar black for the preview; nothing happens without an
        // activity.
        activity?.window?.statusBarColor = Color.BLACK
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated only once; when the view is recreated, the same binding root is returned and
        // initView is not run again.
        if (!::binding.isInitialized) {
            binding = UikitFragmentPicturePreviewBinding.inflate(LayoutInflater.from(context), container, false)
            initView()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
