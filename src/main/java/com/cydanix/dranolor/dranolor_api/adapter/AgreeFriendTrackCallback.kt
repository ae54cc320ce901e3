/*
 * Reports the agree-friend mutual-click analytics event for the given member, always with
 * isSuccess false, ignoring the call and result it receives.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import http.ApiCall
import app.dranolor.state.DranoLorState
import app.util.NumberParser
import app.dranolor.mic.LiveTrackReporter

/** 同意好友响应回调。 */
internal class AgreeFriendTrackCallback(
  private val member: DranoLorMember?,
) : (ApiCall<ResponseBaseBean<ApiResult?>>, ApiResult?) -> Unit {
  override fun invoke(call: ApiCall<ResponseBaseBean<ApiResult?>>, result: ApiResult?) {
    // These fields match AgreeFriendCallback's tracking except isSuccess: the member id falls back
    // to empty, and attachment_id is null when there is no current room.
    LiveTrackReporter.trackMutualClick(
      title = "AudioTrystTriadic",
      elementContent = "agree_friend",
      mutualObjectId = member?.id ?: "",
      attachment_id = DranoLorState.currentRoom?.id?.let { NumberParser.parseInt(it) },
      isSuccess = false,
    )
  }
}
