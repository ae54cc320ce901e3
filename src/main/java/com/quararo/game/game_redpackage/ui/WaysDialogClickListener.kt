/*
 * On tap, shows a newly built GetRedpackageWaysDialog through the shared navigator's showDialog,
 * so each handled tap opens a fresh dialog instance.
 */
package com.quararo.game.game_redpackage.ui

import android.view.View
import app.dranolor.dialog.NavigatorHolder
import com.quararo.game.game_redpackage.ui.dialog.GetRedpackageWaysDialog
import com.daltavia.core.common.listeners.NoDoubleClickListener

@Suppress("DEPRECATION")
internal class WaysDialogClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        NavigatorHolder.instance.showDialog(GetRedpackageWaysDialog())
    }
}
