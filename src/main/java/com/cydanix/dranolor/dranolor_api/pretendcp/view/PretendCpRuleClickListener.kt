/*
 * Click handler that shows a newly created rule dialog through the shared navigator.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.view.View
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.dranolor.dranolor_api.pretendcp.dialog.PublicLivePretendCpRuleDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 初始化监听器（2）
 *
 */
class PretendCpRuleClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        NavigatorHolder.instance.showDialog(
            PublicLivePretendCpRuleDialog()
        )
    }

}
