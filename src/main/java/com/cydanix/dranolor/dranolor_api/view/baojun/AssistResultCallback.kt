/*
 * Handles a successful assist response. It marks the current member in the shared room state as
 * assisted and adds one to its assist count. When the response carries a positive score, it
 * schedules the dialog's number animation. It then reports the click event as successful.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun

import com.cydanix.dranolor.dranolor_api.bean.peldetia.AssistResultInfo
import com.daltavia.core.common.api.ResponseBaseBean
import kotlin.jvm.internal.Ref
import app.dranolor.state.RoomRepository as LiveRoomStore
import retrofit2.Call
import app.util.MainHandler as ThreadHelper

/**
 * 助力结果回调
 */
class AssistResultCallback(private val dialog: PublicLiveBaojunBottomDialog, private val eventName: Ref.ObjectRef<String>) : Function2<Call<ResponseBaseBean<AssistResultInfo>>, AssistResultInfo?, Unit> {

    override fun invoke(call: Call<ResponseBaseBean<AssistResultInfo>>, result: AssistResultInfo?) {
        handleAssistResult(call, result)
    }

    /**
     * 处理助力结果
     */
    private fun handleAssistResult(call: Call<ResponseBaseBean<AssistResultInfo>>, result: AssistResultInfo?) {
        // Nothing changes here when no current member is stored; the animation and the event
        // report still run.
        LiveRoomStore.DranoLorState.peldeTiaMember?.assisted = true
        LiveRoomStore.DranoLorState.peldeTiaMember?.let {
            // A null count counts as 0, so the first assist stores 1.
            val times = LiveRoomStore.DranoLorState.peldeTiaMember?.assisted_times ?: 0
            it.assisted_times = times + 1
        }
        val imyScore = result?.imy_score ?: 0

        // 助力结果播报动画
        if (imyScore > 0) {
            // The animation starts 300 ms later, after the success event has already been
            // reported.
            ThreadHelper.postDelayed(300L) {
                dialog.showNumberAnim(false, imyScore, null, null)
            }
        }
        dialog.sensorsMutualClickEvent(eventName.element, true)
    }
}
