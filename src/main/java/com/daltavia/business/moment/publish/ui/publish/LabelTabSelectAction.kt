/*
 * Callback for tab taps that switches the binding's ViewPager to the tapped index.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.business.moment.publish.bean.StickerLabelCategoryBean
import com.daltavia.business.moment.publish.databinding.FragmentPublicStickerBinding

internal class LabelTabSelectAction(private val binding: FragmentPublicStickerBinding) :
  (Int, StickerLabelCategoryBean) -> Unit {
  override fun invoke(index: Int, tabItem: StickerLabelCategoryBean) {
    selectTab(index, tabItem)
  }

  fun selectTab(index: Int, tabItem: StickerLabelCategoryBean) {
    // If the index differs from the current page, ViewPager notifies its page change listeners
    // through onPageSelected.
    binding.viewPager.setCurrentItem(index)
  }
}
