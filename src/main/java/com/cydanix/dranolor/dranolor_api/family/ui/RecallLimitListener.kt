/*
 * A click listener that ignores double taps and shows a fixed toast about the recall time limit.
 */
package com.cydanix.dranolor.dranolor_api.family.ui

import android.view.View
import app.common3.ToastUtils
import com.daltavia.core.common.listeners.NoDoubleClickListener

internal class RecallLimitListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        ToastUtils.show("5分钟内仅可召回一次")
    }
}
