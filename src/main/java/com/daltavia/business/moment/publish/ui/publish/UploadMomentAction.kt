/*
 * Runs after saving: without an image path it hides loading and shows a save-failed retry toast;
 * otherwise it uploads the moment.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.common.util.isNullish
import app.common3.ToastUtils
internal class UploadMomentAction(private val fragment: PublicStickersFragment) : () -> Unit {
  override fun invoke() {
    if (fragment.mImagePath.isNullish()) {
      fragment.mBinding?.loadingView?.hide()
      ToastUtils.showToast("保存图片失败,请重试")
      return
    }
    fragment.upLoadMoment()
  }
}
