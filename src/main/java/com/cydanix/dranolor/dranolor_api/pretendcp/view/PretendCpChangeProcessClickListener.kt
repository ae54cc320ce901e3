/*
 * Click handler that opens a change-process bottom dialog through the shared navigator.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.view.View
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.dranolor.dranolor_api.pretendcp.dialog.PublicLivePretendCpChangeProcessBottomDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 初始化监听器（7）
 *
 */
class PretendCpChangeProcessClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        // A new dialog instance is built on each click, so no state carries over between openings.
        NavigatorHolder.instance.showDialog(
            PublicLivePretendCpChangeProcessBottomDialog()
        )
    }

}
