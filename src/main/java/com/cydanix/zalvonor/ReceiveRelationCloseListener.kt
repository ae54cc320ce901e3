/*
 * Click handler whose only action is calling NavigatorHolder.popBack, with no checks.
 */
package com.cydanix.zalvonor

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.dranolor.dialog.NavigatorHolder

class ReceiveRelationCloseListener() : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        NavigatorHolder.popBack()
    }
}
