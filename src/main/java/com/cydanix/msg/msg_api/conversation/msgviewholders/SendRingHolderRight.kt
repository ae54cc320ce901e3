/*
 * Shows an outgoing ring gift message in a chat row. bindData fills the bubble from the message's
 * giftSend: icon, name, and price followed by a currency label. It also makes the left icon open
 * the ring-receive route with a payload of the gift, sender and target. A stored boolean, keyed by
 * msgId combined with selfMemberId, decides whether that route is asked to show its effect, and
 * the same key is passed on as msg_id. updateLockIcon then shows or hides the ring icon from the
 * message's lock value.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.image2.ImageLoader
import app.router.config.Router
import router.addParameter
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.msg.msg_api.databinding.MsgItemHolderSendRingRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import parameter.ParameterType

/**
 * @Description 发送戒指消息
 */
class SendRingHolderRight(view: View) : BaseMsgViewHolder(view) {

    var rootView: View = view

    /**
     * Bound once to itemView when the holder is built; every later view access goes through it
     * with safe calls.
     */
    var binding: MsgItemHolderSendRingRightBinding? = MsgItemHolderSendRingRightBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(data: MsgBeanImpl?, conversation: ConversationBean?) {
        // The bubble is bound only when the message carries giftSend and hidden otherwise;
        // updateLockIcon below runs either way.
        data?.giftSend?.let {
            data.let { msg ->
                binding?.bubbleLayout?.visibility = View.VISIBLE

                ImageLoader.loadImage(binding?.iconRight, it.gift?.icon_url)
                binding?.nameText?.text = it.gift?.name ?: ""
                // Only types 0 and 1 get a label, and any other or null type gives an empty one.
                // For example, price 520 with type 0 shows "520金币", while with type 5 it shows
                // "520".
                val giftTypeName = when (it.gift?.gift_type) {
                    0 -> "金币"
                    1 -> "小猪券"
                    else -> ""
                }
                binding?.timeText?.text = "${it.gift?.price}$giftTypeName"
                binding?.descText?.text = it.gift?.name ?: ""
                binding?.iconLeft?.setOnClickListener(object :NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {

                        val storage = StorageManager.getDefaultStorage()
                        // If nothing is stored under this key, the default false makes
                        // need_show_effect true.
                        val isShowedReceiveRing = storage.getBoolean(data.msgId+data.selfMemberId, false)
                        val info = DataWrapper()
                        info.gift = it.gift
                        // Sender is the current session member and target is the conversation's
                        // user, so a null conversation hands null to convert.
                        info.member = DranoLorMember.convert(
                            AuthSession.store.member
                        )
                        info.target = DranoLorMember.convert(
                            conversation?.user?.toMember()
                        )
                        // Fills the extra's saying from the gift's saying only when it is null,
                        // and does nothing when the gift has no extra.
                        info.gift?.extra?.let { e -> e.saying = e.saying ?: it.gift?.saying }

                        Router.buildRoute("/gift/ring/receive_ring")
                            .addParameter("gift_info",info, ParameterType.JSON)
                            .addParameter("need_show_effect", !isShowedReceiveRing)
                            .addParameter("msg_id",data.msgId+data.selfMemberId)
                            .build()
                    }

                })
            }
        }
        // Hiding the bubble here stops a reused row from keeping the previous message's ring
        // bubble.
        if (data?.giftSend == null) binding?.bubbleLayout?.visibility = View.GONE
        updateLockIcon(data)
    }

    /**
     * Only lock value 2 shows the ring icon; any other value, or a null message, hides it.
     */
    fun updateLockIcon(msg: MsgBeanImpl?) {


        if (msg?.lock == 2){
            binding?.ringIcon?.visibility = View.VISIBLE
        }else {
            binding?.ringIcon?.visibility = View.GONE
        }
    }


}
