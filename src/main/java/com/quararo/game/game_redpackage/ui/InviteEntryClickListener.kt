/*
 * Runs the same check as InviteClickListener with the same outcome: it opens the invite route when
 * the garden invite switch is on, and otherwise shows the "not open yet" toast.
 */
package com.quararo.game.game_redpackage.ui

import android.view.View
import app.config6.ConfigManager
import app.common3.ToastUtils
import app.router.config.Router
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener

@Suppress("DEPRECATION")
internal class InviteEntryClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        // If the cast config is null, or the switch is null, the toast branch runs.
        val config = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
        if (config?.tt_ab_switch?.is_garden_invite_available == true) {
            Router.buildRoute("/game/package/goto_invite").build()
        } else {
            ToastUtils.showText("邀请功能暂未开启，敬请期待")
        }
    }
}
