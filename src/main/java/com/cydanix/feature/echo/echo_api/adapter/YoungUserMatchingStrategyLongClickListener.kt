/*
 * On a long press of an echo item, opens the report center with the reply's user and message ids,
 * report source 8 and report_is_show_button set to false.
 */
package com.cydanix.feature.echo.echo_api.adapter

import app.router.config.Router as ARouter

import android.view.View

import com.cydanix.feature.echo.echo_api.bean.IMBean

class YoungUserMatchingStrategyLongClickListener(private val data: IMBean.EchoBean.Data) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val route = ARouter.buildRoute("/feedback/report_center")
        route.withParam("member_id", data.reply_user_id)
        route.withParam("report_source", 8)
        route.withParam("report_source_id", data.reply_msg_id)
        route.withParam("report_is_show_button", false)
        route.navigation()
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
