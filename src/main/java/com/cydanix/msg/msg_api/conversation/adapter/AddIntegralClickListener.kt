/*
 * Click listener whose onNoDoubleClick opens the /chat/integral/show_rule route; it holds no
 * state, so one instance can serve several views.
 */
package com.cydanix.msg.msg_api.conversation.adapter

import android.view.View
import app.router.config.Router
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 添加积分视图的点击监听
 * 跳转积分规则页「/chat/integral/show_rule」
 */
class AddIntegralClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View?) {
        Router.buildRoute("/chat/integral/show_rule").open()
    }
}
