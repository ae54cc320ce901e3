/*
 * Runs when an agree-friend request succeeds. It posts a bus event with the adapter's session id
 * and the member id. It then reports a mutual-click analytics event marked as successful.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import app.event.bus.EventBusProxy
import app.event.model.MessageEvent
import http.ApiCall
import app.dranolor.state.DranoLorState
import app.util.NumberParser
import app.dranolor.mic.LiveTrackReporter

/** 同意好友申请请求回调。 */
internal class AgreeFriendCallback(
  private val adapter: ChatListAdapter,
  private val member: DranoLorMember?,
) : (ApiCall<ResponseBaseBean<ApiResult?>>, ApiResult?) -> Unit {
  override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult?>>, result: ApiResult?) {
    // A missing session id is sent as an empty string, so the event is still posted.
    val sessionId = adapter.sessionIdOf() ?: ""
    // Event code 100 carries the session id and the member id; an absent member gives an empty id.
    EventBusProxy.post(MessageEvent(100, sessionId, member?.id ?: ""))
    trackAgreeFriend(true)
  }

  private fun trackAgreeFriend(isClick: Boolean) {
    // The room id is parsed to an int only when a current room exists; otherwise attachment_id is
    // null.
    LiveTrackReporter.trackMutualClick(
      title = "AudioTrystTriadic",
      elementContent = "agree_friend",
      mutualObjectId = member?.id ?: "",
      attachment_id = DranoLorState.currentRoom?.id?.let { NumberParser.parseInt(it) },
      isSuccess = isClick,
    )
  }
}
