/*
 * Binds a ring gift from the other party onto the left-side item layout. bindData fills the bubble
 * with icon, name and price, then attaches a click on iconLeft that opens the ring receive route.
 * The roles are the reverse of the right-side holder: member is the conversation user and target
 * is the current session member. The click reads a per-message boolean from default storage and
 * then sets it, so the show-effect flag is true only until the first open. updateLockState toggles
 * ringIcon and runs at the end of every bind.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import app.image2.ImageLoader
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.msg.msg_api.databinding.MsgItemHolderSendRingLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import parameter.ParameterType

class SendRingHolderLeft(view: View) : BaseMsgViewHolder(view) {

    private var rootView: View = view

    private var binding: MsgItemHolderSendRingLeftBinding? = MsgItemHolderSendRingLeftBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(msgBeanImpl: MsgBeanImpl?, conversationBean: ConversationBean?) {
        val giftSend = msgBeanImpl?.giftSend
        val giftMsg = msgBeanImpl?.giftSend
        // Without giftSend the bubble is hidden and nothing else is bound, but the lock icon is
        // still updated below.
        giftMsg?.let {
            binding?.bubbleLayout?.isVisible = true
            ImageLoader.loadImage(binding?.iconRight, giftSend?.gift?.icon_url)
            binding?.nameText?.text = giftSend?.gift?.name ?: ""
            // The unit is chosen by gift_type: 0 and 1 each have their own unit, and any other
            // value or null leaves the price without a suffix.
            val unit = when (giftSend?.gift?.gift_type) {
                0 -> "金币"
                1 -> "小猪券"
                else -> ""
            }
            binding?.timeText?.text = "${giftSend?.gift?.price}${unit}"
            binding?.descText?.text = giftSend?.gift?.name ?: ""
            binding?.iconLeft?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The storage key is msgId concatenated with selfMemberId, the same pair that
                    // is sent as msg_id. An absent key reads as false.
                    val isReceived = StorageManager.defaultStorage.getBoolean(
                        "${msgBeanImpl?.msgId}${msgBeanImpl?.selfMemberId}", false
                    )
                    // 打开x戒指详情页
                    Router.buildRoute("/gift/ring/receive_ring")
                        .addParameter(
                            "gift_info", DataWrapper().apply {
                                // The sender is the conversation's user and the receiver is the
                                // logged-in member.
                                gift = giftSend?.gift
                                member = DranoLorMember.fromMember(
                                    conversationBean?.user?.toMember()
                                )
                                target = DranoLorMember.fromMember(AuthSession.store.currentMember)
                                // The saying in extra is filled from the gift only when it is
                                // null. A null extra is left as it is.
                                gift?.extra?.let { e -> e.saying = e.saying ?: giftSend?.gift?.saying }
                            }, ParameterType.JSON
                        )
                        .withParameter("need_show_effect", isReceived.not())
                        .withParameter("msg_id", msgBeanImpl?.msgId + msgBeanImpl?.selfMemberId)
                        .build()
                    // remember that the effect has been shown for this message
                    if (isReceived.not()) {
                        // This write runs after the route is built, so the first open still gets
                        // need_show_effect true. Every later click reads true and passes false.
                        StorageManager.defaultStorage.put(
                            "${msgBeanImpl?.msgId}${msgBeanImpl?.selfMemberId}", true
                        )
                    }
                }
            })
        }
        // The let block above only shows the bubble, so the bubble has to be hidden here when
        // there is no gift.
        if (giftMsg == null) binding?.bubbleLayout?.isVisible = false
        updateLockState(msgBeanImpl)
    }

    /**
    update a lock ring state
     */
    fun updateLockState(msgBeanImpl: MsgBeanImpl?) {
        // ringIcon is visible only when lock equals 2, and it is hidden for a null message.
        val isLockedState = msgBeanImpl?.lock == 2
        binding?.ringIcon?.isVisible = isLockedState
    }
}
