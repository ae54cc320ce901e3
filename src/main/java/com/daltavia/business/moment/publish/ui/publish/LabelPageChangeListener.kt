/*
 * Keeps the tab strip in the fragment's second RecyclerView in step with the ViewPager. On each
 * page selection it marks the matching tab and, if that tab is off screen, jumps the strip to one
 * end. Only onPageSelected does work; the scroll callbacks are empty.
 */
package com.daltavia.business.moment.publish.ui.publish

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.daltavia.business.moment.publish.bean.StickerLabelCategoryBean
import com.daltavia.business.moment.publish.ui.publish.adapter.MomentStickerLabelTabAdapter

internal class LabelPageChangeListener(
  private val fragment: PublicStickersFragment,
  private val list: List<StickerLabelCategoryBean>?,
) : ViewPager.OnPageChangeListener {
  override fun onPageScrollStateChanged(state: Int) {
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
  }

  override fun onPageSelected(position: Int) {
    (fragment.mBinding?.secondRecyclerView?.adapter as? MomentStickerLabelTabAdapter)?.selectTab(position)
    // The scroll check runs only when the layout manager is a LinearLayoutManager; otherwise only
    // the tab selection above happens.
    val layoutManager = fragment.mBinding?.secondRecyclerView?.layoutManager
    (layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
      val firstVisibleItemPosition: Int =
        linearLayoutManager.findFirstVisibleItemPosition()
      val lastVisibleItemPosition: Int = linearLayoutManager.findLastVisibleItemPosition()
      // 选中项不在可见范围内时,按其位于前半或后半部分滚动到首项或末项
      if (position < firstVisibleItemPosition || position > lastVisibleItemPosition) {
        // Example: with 8 categories, integer 8/2 is 4, so hidden positions 0 to 4 scroll to the
        // start and 5 to 7 scroll to the last item.
        if (position <= (list?.size ?: 0) / 2) {
          fragment.mBinding?.secondRecyclerView?.scrollToPosition(0)
        } else {
          fragment.mBinding?.secondRecyclerView?.scrollToPosition(
            (list?.size ?: 0) - 1,
          )
        }
      }
    }
  }
}
