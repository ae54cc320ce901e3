/*
 * Handles a successful assist response by changing shared state: it marks peldeTiaMember as
 * assisted, increments its assisted count, redraws the whole chat list and posts a reload event.
 * The returned info is never read.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import com.cydanix.dranolor.dranolor_api.bean.peldetia.AssistResultInfo
import com.daltavia.core.common.api.ResponseBaseBean
import app.event.bus.EventBusProxy
import http.ApiCall
import app.dranolor.state.DranoLorState
import app.event2.ReloadFlag

/** 助力响应回调。 */
internal class AssistResponseCallback(
  private val adapter: ChatListAdapter,
) : (ApiCall<ResponseBaseBean<AssistResultInfo?>>, AssistResultInfo?) -> Unit {
  override fun invoke(
    call: ApiCall<ResponseBaseBean<AssistResultInfo?>>,
    info: AssistResultInfo?,
  ) = handleAssistResult2(call, info)

  private fun handleAssistResult2(
    call: ApiCall<ResponseBaseBean<AssistResultInfo?>>,
    info: AssistResultInfo?,
  ) {
    // Both updates are skipped when peldeTiaMember is null. A null count is treated as 0, so
    // null becomes 1 and 2 becomes 3.
    DranoLorState.peldeTiaMember?.assisted = true
    DranoLorState.peldeTiaMember?.let { member ->
      member.assisted_times =
        (DranoLorState.peldeTiaMember?.assisted_times ?: 0) + 1
    }
    // This runs even when peldeTiaMember is null, and every row is rebound, not only the assist
    // message.
    adapter.notifyDataSetChanged()
    // The event is posted only after the local state change and the list refresh.
    EventBusProxy.post(ReloadFlag())
  }
}
