/*
 * On click, builds a close-or-restart dialog and shows it through NavigatorHolder's shared
 * instance.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.view.View
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.dranolor.dranolor_api.pretendcp.dialog.PublicLivePretendCpCloseOrRestartDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 初始化监听器（1）
 *
 */
class PretendCpCloseOrRestartClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Each click creates a fresh dialog object rather than reusing an earlier one.
        NavigatorHolder.instance.showDialog(
            PublicLivePretendCpCloseOrRestartDialog()
        )
    }

}
