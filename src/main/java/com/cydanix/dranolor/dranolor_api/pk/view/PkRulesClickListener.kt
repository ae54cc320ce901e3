/*
 * Shows the PK rules dialog with rules text from the module configuration, or a built-in text.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.view.View
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKRulesDialog
import com.cydanix.member.common.utils.NoDoubleClickListener
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder

/**
 * PK规则点击监听器
 */
class PkRulesClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val dialog = PKRulesDialog()
        // The cast throws if the holder returns a non-null object of another type; a null result
        // leads to the fallback text.
        val configuration = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        val pkRulesText = configuration?.tt_ab_switch?.ab_live_pk?.pk_family_rules_text
            ?: "pk期间，家族总礼物之最多的家族获得本次pk的胜利。pk结束后，失败方会获得1分钟的惩罚时间，具体惩罚由双方自行协商。"
        dialog.bindData("PK对战规则", pkRulesText)
        NavigatorHolder.showDialog(dialog)
    }
}
