/*
 * Dismisses the stored first charge guide dialog, and returns null when none is held.
 */
package com.cydanix.zalvonor

/**
 * 关闭首充引导弹窗。
 */
object FirstChargeGuideDismisser : () -> Unit? {
    override fun invoke(): Unit? = ZalvonorModule.firstChargeGuideDialogRef?.get()?.dismissAllowingStateLoss()
}
