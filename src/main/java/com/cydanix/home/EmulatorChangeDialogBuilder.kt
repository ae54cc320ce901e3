/*
 * Fills a DialogActions with a non-cancelable prompt to switch emulator, naming the detected
 * emulator and the bean's suggested one. Its negative listener is ExitAppAction, which tears the
 * app down, and EmulatorDialogDispatcher picks this builder when a change is forced.
 */
package com.cydanix.home

import com.cydanix.feature.config.bean.EmulatorBean
import com.daltavia.core.uikit.component.DialogActions

class EmulatorChangeDialogBuilder(
    private val emulatorName: String,
    private val bean: EmulatorBean,
    private val fragment: MainFragment) : (DialogActions) -> Unit {
    override fun invoke(p1: DialogActions) {
        buildEmulatorChangeDialog(p1)
    }

    private fun buildEmulatorChangeDialog(showCommonDialog: DialogActions) {
        showCommonDialog.setTitle("请更换模拟器或使用手机")
        showCommonDialog.setTip("检测到您正在使用 " + emulatorName
                    + "手机模拟器, 此模拟器对本应用的功能适配有限，为获得更好体验，请您更换为【" + bean.suggest_emulator
                    + "】 获得更好使用体验，点击【确定】将退出本应用，请更换模拟器后使用新模拟器打开应用")

        // A null desc gives an empty label.
        showCommonDialog.setLabel(bean.desc ?: "")
        showCommonDialog.setButtonText("确定")
        showCommonDialog.setLoading(false)
        showCommonDialog.setCancelable(false)
        showCommonDialog.setOnNegativeListener(ExitAppAction(fragment))
    }
}
