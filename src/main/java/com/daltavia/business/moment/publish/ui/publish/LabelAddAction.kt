/*
 * Callback that appends a chosen sticker label to the fragment's mLabelList, passes its text to
 * addLabel, then has the fragment refresh the selected count across the given label pages and its
 * publish state.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.business.moment.publish.bean.StickerLabelBean

internal class LabelAddAction(
  private val fragment: PublicStickersFragment, private val list: List<MomentStickerLabelsFragment>,
) : (StickerLabelBean) -> Unit {
  override fun invoke(stickerLabelBean: StickerLabelBean) {
    addSticker(stickerLabelBean)
  }

  fun addSticker(stickerLabelBean: StickerLabelBean) {
    fragment.mLabelList.add(stickerLabelBean)
    fragment.addLabel(stickerLabelBean.label_text)
    fragment.notifySelectedCount(list)
    fragment.notifyPublishState()
  }
}
