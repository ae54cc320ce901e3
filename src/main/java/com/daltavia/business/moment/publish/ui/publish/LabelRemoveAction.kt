/*
 * Callback that drops a sticker label from the fragment's selection, then refreshes the selected
 * count across the label pages and the publish state.
 */
package com.daltavia.business.moment.publish.ui.publish

import com.daltavia.business.moment.publish.bean.StickerLabelBean

internal class LabelRemoveAction(
  private val fragment: PublicStickersFragment, private val list: List<MomentStickerLabelsFragment>,
) : (StickerLabelBean) -> Unit {
  override fun invoke(stickerLabelBean: StickerLabelBean) {
    removeSticker(stickerLabelBean)
  }

  fun removeSticker(stickerLabelBean: StickerLabelBean) {
    // Matches by label_text, not by identity, so a different instance with equal text is found;
    // only the first match is removed.
    fragment.mLabelList.find { it.label_text == stickerLabelBean.label_text }
      ?.let { label -> fragment.mLabelList.remove(label) }
    // A label with null text skips removeLabel, but the counts and publish state are still
    // refreshed.
    stickerLabelBean.label_text?.let { fragment.removeLabel(it) }
    fragment.notifySelectedCount(list)
    fragment.notifyPublishState()
  }
}
