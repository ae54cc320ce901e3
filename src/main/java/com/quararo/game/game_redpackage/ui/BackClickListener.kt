/*
 * Closes the current screen on a tap by calling popBack on the shared NavigatorHolder instance.
 */
package com.quararo.game.game_redpackage.ui

import android.view.View
import app.dranolor.dialog.NavigatorHolder
import com.daltavia.core.common.listeners.NoDoubleClickListener

@Suppress("DEPRECATION")
internal class BackClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        NavigatorHolder.instance.popBack()
    }
}
