/*
 * Each time the listener fires, it opens a new rules help dialog through the navigator holder.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.dranolor.dialog.NavigatorHolder

/**
 * 规则说明弹框
 */
class HelpClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        NavigatorHolder.showDialog(PublicLiveBaojunHelpDialog())
    }
}
