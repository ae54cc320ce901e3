package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.wss.WssMessageManager
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.AskCaptainCardBean
import com.cydanix.dranolor.dranolor_api.bean.AskFirstPayBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.cydanix.dranolor.dranolor_api.dialog.SendCaptainCardDialog
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import debug.DebugConfig
import app.util7.JsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.log6.LogFacade
import navigator.DialogNavigator
import com.google.gson.reflect.TypeToken
import wss2.WssMessageBean

/**
 * 队长卡组件
 */
class CaptainCardComponent : BasePublicLiveComponent() {

    val viewModel by lazy {
        getViewModelByViewOwner(CaptainCardViewModel::class)
    }

    override fun onBindView(viewBinding: FragmentPublicLiveBinding) {
        super.onBindView(viewBinding)
        subscribeData()
    }

    private fun subscribeData() {
        val lifecycleScope = viewOwner.lifecycleOwner.lifecycleScope
        // Each message type has its own coroutine, and both stop when the owner's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            WssMessageManager.getMessageFlow("ASK_CAPTAIN_CARD")
                .subscribe<AskCaptainCardBean>()
                .collect { askCaptainCardBean ->
                    askCaptainCard = askCaptainCardBean
                    LogFacade.debug(
                        "CaptainCardComponent",
                        "subscribeData:ASK_CAPTAIN_CARD=$askCaptainCardBean "
                    )
                    bindAskCaptainCard(askCaptainCardBean)
                }
        }

        lifecycleScope.launch {
            WssMessageManager.getMessageFlow("ASK_FIRST_PAY")
                .subscribe<AskFirstPayBean>()
                .collect { askFirstPayBean ->
                    askFirstPay = askFirstPayBean
                    handleAskFirstPay(askFirstPayBean)
                }
        }
    }

    /**
     * 绑定立即赠送队长卡
     */
    private fun bindAskCaptainCard(captainCardBean: AskCaptainCardBean?) {
        runOnMainThread {
            captainCardBean?.ask_captain_card?.let { captainCard ->
                if (isProjectionMode() || isCaptainRoom()) {
                    viewBinding?.publicLiveTopView?.mBinding?.tvAskCaptainCard?.let { textView ->
                        if (captainCard.show_ask && isMemberOnMic()) {
                            textView.makeVisible()
                            textView.setOnNoDoubleClickListener {
                                viewModel.showSendCaptainCardDialog(
                                    viewBinding?.getMember(),
                                    viewBinding?.getCaptainRoomBean()
                                )
                            }
                        } else {
                            textView.gone()
                        }
                    }
                }
            }
        }
    }

    private fun handleAskFirstPay(askFirstPayBean: AskFirstPayBean?) {
        // Does nothing if the view is unbound or the message has no ask_first_pay.
        val vb = viewBinding ?: return
        val info = askFirstPayBean?.ask_first_pay ?: return
        val member = vb.getMember()
        // The room is read only when the send runs, while the member is taken now, when the
        // message arrives.
        val roomProvider: () -> DranoLorRoom? = { vb.getCaptainRoomBean() }
        runOnMainThread {
            viewModel.handleAskFirstPay(vb.isProjectionMode(), vb.getMineMember(), info) { gift: Gift? ->
                showSendCaptainCardDialog(member, gift, info, roomProvider)
            }
        }
    }

    private fun showSendCaptainCardDialog(
        member: DranoLorMember?,
        gift: Gift?,
        info: AskFirstPayBean.AskFirstPayInfo?,
        roomProvider: () -> DranoLorRoom?
    ) {
        runOnMainThread {
            DialogNavigator.showDialog(
                SendCaptainCardDialog.newInstance(
                    member,
                    gift?.rest_count ?: 0,
                    { sendCaptainCard(info, roomProvider, gift) }
                )
            )
        }
    }

    private fun sendCaptainCard(
        info: AskFirstPayBean.AskFirstPayInfo?,
        roomProvider: () -> DranoLorRoom?,
        gift: Gift?
    ) {
        viewModel.sendCaptainCard(info, roomProvider(), gift) {}
    }

    /**
     * An unbound view counts as false.
     */
    private fun isProjectionMode() = viewBinding?.isProjectionMode() == true

    private fun isCaptainRoom() = viewBinding?.ifCaptainRoom() == true

    private fun isMemberOnMic() = viewBinding?.isMemberOnMic() == true

    companion object {
        /**
         * Held in the companion, so the latest messages are shared by every instance and outlive
         * this component.
         */
        private var askCaptainCard: AskCaptainCardBean? = null
        private var askFirstPay: AskFirstPayBean? = null
    }
}

/**
 * 消息中的数据与订阅的类型不一致时，按订阅的类型重新解析后再发出
 */
private inline fun <reified T> Flow<WssMessageBean>.subscribe(): Flow<T> {
    // The TypeToken keeps the full generic type of T so the JSON parse gets nested generics, not
    // just the erased class.
    val type = object : TypeToken<T>() {}.type
    // The upstream flow object is the lock, so collectors of this same flow convert a shared
    // message one at a time.
    val lock = this
    return map { message ->
        val data = message.data
        if (data == null || data !is T) {
            if (DebugConfig.isDebug()) {
                Log.e(
                    "TAG-wss",
                    "subscribe-1: \u8ba2\u9605\u7684\u7c7b\u578btype=$type,\u5185\u5b58\u4e2d\u7684\u7c7b\u578b\uff1aclass=${data?.let { it::class }}"
                )
            }
            synchronized(lock) {
                // Checked again under the lock because another collector may already have replaced
                // the data with the right type.
                if (message.data == null || message.data !is T) {
                    if (DebugConfig.isDebug() && data !is T) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-2: \u8ba2\u9605\u7684\u7c7b\u578btype=$type,\u5185\u5b58\u4e2d\u7684\u7c7b\u578b\uff1aclass=${message.data?.let { it::class }},\u91cd\u65b0\u8f6c\u6362\u6570\u636e"
                        )
                    }
                    // The parsed value is written back onto the message, so later collectors of
                    // the same type skip parsing; a collector of another type parses again.
                    message.data = JsonUtils.fromJson(message.json, type)
                }
            }
        }
        message.data as T
    }
}
