/*
 * Runs on the main thread after the composite image save: if mImagePath is nullish it hides the
 * loading view, shows a failure toast and stops; otherwise it starts upLoadMoment.
 */
package com.daltavia.business.moment.publish.ui.publish

import app.common.util.isNullish
import app.common3.ToastUtils
import com.daltavia.business.moment.publish.databinding.FragmentShotPublishBinding

internal class ImageValidateAction(private val fragment: NewPublishFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.mImagePath.isNullish()) {
            (fragment.mBinding as? FragmentShotPublishBinding)?.loadingView?.hide()
            ToastUtils.showText("保存图片失败,请重试")
            return
        }
        fragment.upLoadMoment()
    }
}
