/*
 * Clicking opens the playmate-binding dialog through the router, passing the message's target
 * member, and reports a popup "add" click.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dialog.ResultCallbackHost
import router.Router
import app.dranolor.mic.LiveTrackReporter

/** 添加玩伴点击监听。 */
internal class AddPlaymateClickListener(private val data: PublicLiveChatMsgBean?) :
  NoDoubleClickListener() {
  override fun onNoDoubleClick(view: View?) {
    val startResult =
      Router.buildRoute("/bind/playmate/dialog")
        .addParameter("target_member", data?.target)
        .build()
    // The success tracker is attached only when the built route result is a ResultCallbackHost;
    // any other result skips it silently.
    if (startResult is ResultCallbackHost) {
      startResult.addCallback(PlaymateAddCallback)
    }
    LiveTrackReporter.trackPopupClick("add_wanban_nan", "add_wanban_nan", "add")
  }
}
