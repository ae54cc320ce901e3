/*
 * On tap, pushes a newly built MyPackageRecordFragment onto the shared navigator. Each handled tap
 * creates a fresh instance.
 */
package com.quararo.game.game_redpackage.ui

import android.view.View
import app.dranolor.dialog.NavigatorHolder
import com.daltavia.core.common.listeners.NoDoubleClickListener

@Suppress("DEPRECATION")
internal class PackageRecordClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        NavigatorHolder.instance.navigateTo(MyPackageRecordFragment())
    }
}
