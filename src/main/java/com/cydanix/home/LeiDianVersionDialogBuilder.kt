/*
 * Fills a DialogActions with a non-cancelable reminder for LeiDian emulator users to run the
 * bean's suggested version. Its negative listener does nothing.
 */
package com.cydanix.home

import com.cydanix.feature.config.bean.EmulatorBean
import com.daltavia.core.uikit.component.DialogActions

class LeiDianVersionDialogBuilder(private val bean: EmulatorBean) : (DialogActions) -> Unit {
    override fun invoke(p1: DialogActions) {
        buildLeiDianVersionDialog(p1)
    }

    private fun buildLeiDianVersionDialog(showCommonDialog: DialogActions) {
        showCommonDialog.setTitle("模拟器版本提醒")
        showCommonDialog.setTip("检测到您正在使用【雷电模拟器】，请确保您的模拟器版本为： 【"
                + bean.lei_dian_suggest + "】，如果非此版本请及时升级以获得更好体验")

        // Uses lei_dian_desc rather than desc, and a null value gives an empty label.
        showCommonDialog.setLabel(bean.lei_dian_desc ?: "")
        showCommonDialog.setButtonText("确定")
        showCommonDialog.setLoading(false)
        showCommonDialog.setCancelable(false)
        showCommonDialog.setOnNegativeListener(LeiDianVersionNoOpAction)
    }
}
