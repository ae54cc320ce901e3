/*
 * Click listener that opens the configured weekly check-in page in the webview route, passing the
 * current user's id as target_id.
 */
package com.cydanix.msg.msg_api.conversation

import android.view.View
import app.config6.ConfigManager
import app.router.config.Router
import app.session.AuthSession as AppSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 打开cp周签页
 */
class CpIntimacyClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // 获取配置的url，拼接target_id
        val configuration = ConfigManager.moduleConfigHolder.get()
        // If the config or any link in this chain is null, the click does nothing. A configured
        // value u becomes "u?target_id=" followed by the user id.
        configuration?.tt_ab_switch?.ab_cp_space_switch?.week_checkin_url?.let { url ->
            // 跳转到h5
            Router.create("/webview").addParameter("url", "$url?target_id=${AppSession.getUserId()}")
                .build()
        }
    }
}
