/*
 * Shows a swipeable gallery of picture URLs with an "n/total" counter and a back control.
 * newInstance packs the URL list and starting index into the arguments. onCreateView reads them
 * back, wires the back click, and hands the list to a PhotoPagerAdapter on the pager. The binding
 * exists only between onCreateView and onDestroyView, so every view access goes through the
 * nullable mBinding.
 */
package com.cydanix.member.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.dranolor.dialog.NavigatorHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.member.common.adapter.PhotoPagerAdapter
import com.cydanix.member.common.databinding.FragmentBigPictureCommonBinding
import com.daltavia.core.uikit.containers.BaseFragment

class BigPictureFragment : BaseFragment() {

    companion object {
        const val INTENT_KEY_PICTURE_URLS = "picture_urls"

        /**
         * Both argument keys written here must match the reads in onCreateView and initViewPager.
         * currentPosition defaults to the first picture.
         */
        fun newInstance(picUrls: ArrayList<String>, currentPosition: Int = 0): BigPictureFragment {
            return BigPictureFragment().apply {
                val args = Bundle()
                args.putSerializable(INTENT_KEY_PICTURE_URLS, picUrls)
                args.putInt("currentPosition", currentPosition)
                arguments = args
            }
        }
    }

    private var mBinding: FragmentBigPictureCommonBinding? = null

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        mBinding?.imageView?.setOnClickListener {
            NavigatorHolder.popBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun initViewPager(picUrls: ArrayList<String>?) {
        // A null or empty list returns before any adapter or listener is set, so the pager stays
        // empty and the counter keeps its layout text.
        if (picUrls == null || picUrls.isEmpty()) {
            return
        }
        val adapter = PhotoPagerAdapter(context, picUrls)
        mBinding?.viewPager?.adapter = adapter
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The counter is 1-based: position 0 of 4 URLs shows "1/4".
                mBinding?.textView?.text = "${position + 1}/${picUrls.size}"
            }

        })
        // The counter is also set directly, so it is right before any swipe and does not depend on
        // onPageSelected firing for the starting item. With 5 URLs and currentPosition 2 it reads
        // "3/5".
        val currentPosition = arguments?.getInt("currentPosition", 0) ?: 0
        mBinding?.viewPager?.currentItem = currentPosition
        mBinding?.textView?.text = "${currentPosition + 1}/${picUrls.size}"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated whenever the view is created, as it is cleared when the view is destroyed.
        if (mBinding == null) {
            mBinding = FragmentBigPictureCommonBinding.inflate(inflater, container, false)
        }
        initTitleBar()

        val picUrls = arguments?.getSerializable(INTENT_KEY_PICTURE_URLS)
        // The as? cast gives null when the argument is missing or is not an ArrayList, and
        // initViewPager treats that as empty.
        initViewPager(picUrls as? ArrayList<String>)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

}
