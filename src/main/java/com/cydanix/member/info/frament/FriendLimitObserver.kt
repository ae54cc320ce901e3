/*
 * Shows the full-friend-slots hint dialog when an observed error has code 17000; any other code is
 * ignored.
 */
package com.cydanix.member.info.frament

import core.app.common.base.navigation.AnalyticsUtil as FragmentNavigator
import com.daltavia.core.uikit.component.hintDialog
import androidx.lifecycle.Observer
import com.cydanix.member.info.bean.ErrorInfo

/**密友位已满*/
internal object FriendLimitObserver : Observer<ErrorInfo> {
    override fun onChanged(info: ErrorInfo) {
        if (info.code == 17000) {
            // FullFriendSlotsDialog configures the builder, hintDialog creates the dialog, and
            // showDialog displays it.
            FullFriendSlotsDialog(info)
                .let { hintDialog(builder = it) }
                .let { FragmentNavigator.showDialog(it) }
        }
    }
}
