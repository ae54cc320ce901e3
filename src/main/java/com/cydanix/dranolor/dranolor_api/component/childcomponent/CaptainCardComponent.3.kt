package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.AskFirstPayBean
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.gone
import app.util7.JsonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import wss2.WssMessageBean
import com.google.gson.reflect.TypeToken as TypeHolder
import app.wss.WssMessageManager
import java.lang.reflect.Type

class CaptainCardComponent {

    private var tipsView: View? = null
    private var askFirstPayBean: AskFirstPayBean? = null

    fun getView(): ViewBinding? = TODO()

    private fun checkCaptainRoom(): Boolean = TODO()

    private fun showTipsByModeStatic(bean: AskFirstPayBean.AskFirstPayInfo?, index: Int?): Unit = TODO()

    private object RoomGetter : () -> com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom? {
        // The room is read on every call, never cached.
        override fun invoke(): DranoLorRoom? = DranoLorState.getCurrentRoom()
    }

    private object RoomGetterAlt : () -> com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom? {
        override fun invoke(): DranoLorRoom? = DranoLorState.getCurrentRoom()
    }

    // 用于解析 DranoLorRoomMsg 的类型
    private class FirstPayMsgType : TypeHolder<DranoLorRoomMsg>()

    private class TeamMsgType : TypeHolder<DranoLorRoomMsg>()

    private class FirstPayCollector(
        private val component: CaptainCardComponent
    ) : FlowCollector<DranoLorRoomMsg> {
        override suspend fun emit(value: DranoLorRoomMsg) {
            onFirstPayMessage(value)
        }

        private suspend fun onFirstPayMessage(msg: DranoLorRoomMsg) {
            // The bean and mic areas are read after this half-second wait, so they reflect the
            // state then, not when the message arrived.
            delay(500L)
            // The message only triggers the refresh; the tip content comes from askFirstPayBean.
            component.askFirstPayBean?.ask_first_pay?.let { askFirstPay ->
                val view = component.tipsView
                // 提示仍在显示时，按麦位刷新提示
                if (view != null && view.visibility == View.VISIBLE) {
                    // The index is null when there is no current room or the member holds no mic.
                    // It is still passed on.
                    val index = DranoLorState.getCurrentRoom()?.mic_areas
                        ?.find { it.uid == askFirstPay.member_id }
                        ?.mic_num
                    component.showTipsByModeStatic(askFirstPay, index)
                }
            }
        }

    }


    private class TeamCollector(
        private val component: CaptainCardComponent
    ) : FlowCollector<DranoLorRoomMsg> {
        override suspend fun emit(value: DranoLorRoomMsg) {
            onTeamMessage(value)
        }

        private suspend fun onTeamMessage(msg: DranoLorRoomMsg) {
            LogFacade.debug("CaptainCardComponent", "车队消息-解散车队=$msg ")
            if (component.checkCaptainRoom()) {
                (component.getView() as FragmentPublicLiveBinding?)?.topView?.mBinding?.textView1?.gone()
            }
        }
    }



    private suspend fun tryDismissTipsByColdTime(view: View) {
        // The tip is hidden only if it is still visible 30 seconds later.
        delay(30_000L)
        if (view.visibility == View.VISIBLE) view.gone()
    }


    private class TypeFilterCollector(
        private val collector: FlowCollector<DranoLorRoomMsg>,
        private val type: Type,
        private val lock: Any
    ) : FlowCollector<WssMessageBean> {
        override suspend fun emit(value: WssMessageBean) {
            val data = value.unboxingData
            // Data that is already a DranoLorRoomMsg passes through without locking. Otherwise
            // the raw json is parsed once against type and stored back on the bean, so later
            // collectors of the same bean reuse the result.
            if (data !is DranoLorRoomMsg) {
                if (WssMessageManager.isDebug()) {
                    Log.e("TAG-wss", "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${data?.let { it::class }}")
                }
                synchronized(lock) {
                    // This is checked again under the lock because another collector may have
                    // converted the same bean while this one waited.
                    if (value.unboxingData !is DranoLorRoomMsg) {
                        if (WssMessageManager.isDebug() && data !is DranoLorRoomMsg) {
                            Log.e("TAG-wss", "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${value.unboxingData?.let { it::class }},重新转换数据")
                        }
                        value.unboxingData = JsonUtils.fromJson<Any>(value.json, type)
                    }
                }
            }
            // The cast is unchecked, so the collector gets whatever fromJson returned for type.
            @Suppress("UNCHECKED_CAST")
            (collector as FlowCollector<Any?>).emit(value.unboxingData)
        }
    }

    private class TypedFlow(
        private val upstream: Flow<WssMessageBean>,
        private val type: Type,
        private val lock: Any
    ) : Flow<DranoLorRoomMsg> {
        override suspend fun collect(collector: FlowCollector<DranoLorRoomMsg>) {
            upstream.collect(TypeFilterCollector(collector, type, lock))
        }
    }

}
