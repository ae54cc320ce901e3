/*
 * Navigates to the play description dialog on click, creating a new dialog instance for each click
 * that reaches onNoDoubleClick.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.view.View
import app.dranolor.dialog.Navigator
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveThreeLivePlayDescDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PlayDescClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Navigator.navigateTo(PublicLiveThreeLivePlayDescDialog())
    }
}
