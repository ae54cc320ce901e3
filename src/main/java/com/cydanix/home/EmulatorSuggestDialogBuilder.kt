/*
 * Fills a DialogActions with a non-cancelable suggestion to switch to the bean's suggested
 * emulator, naming the detected one. Its negative listener does nothing, so the app keeps running.
 */
package com.cydanix.home

import com.cydanix.feature.config.bean.EmulatorBean
import com.daltavia.core.uikit.component.DialogActions

class EmulatorSuggestDialogBuilder(
    private val emulatorName: String,
    private val bean: EmulatorBean) : (DialogActions) -> Unit {
    override fun invoke(p1: DialogActions) {
        buildEmulatorSuggestDialog(p1)
    }

    private fun buildEmulatorSuggestDialog(showCommonDialog: DialogActions) {
        showCommonDialog.setTitle("请更换模拟器或使用手机")
        showCommonDialog.setTip("检测到正在使用 " + emulatorName + "手机模拟器, 建议更换为 【"
                    + bean.suggest_emulator + "】 获得更好使用体验")

        // A null desc gives an empty label rather than failing.
        showCommonDialog.setLabel(bean.desc ?: "")
        showCommonDialog.setButtonText("确定")
        showCommonDialog.setLoading(false)
        showCommonDialog.setCancelable(false)
        showCommonDialog.setOnNegativeListener(EmulatorSuggestNoOpAction)
    }
}
