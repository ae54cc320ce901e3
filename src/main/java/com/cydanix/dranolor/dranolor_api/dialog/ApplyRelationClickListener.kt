/*
 * Adapts a plain lambda to NoDoubleClickListener by running it from onNoDoubleClick, and the
 * clicked view is ignored.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener

internal class ApplyRelationClickListener(
    private val clickListener: () -> Unit
) : NoDoubleClickListener() {

    override fun onNoDoubleClick(p1: View?) {
        clickListener()
    }

}
