/*
 * Binds a sent-gift message onto the right-side item layout, choosing one of two layouts by
 * whether the gift's category equals Gift.ringCategory. Ring gifts fill the bubble layout with
 * icon, name and price plus a unit suffix, and their badge opens the ring receive route. Other
 * gifts fill the content layout with icon, name, count and message text. bindData always ends by
 * calling updateLockState, which can also be called alone to refresh only the lock icon.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.image2.ImageLoader
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.msg.msg_api.databinding.MsgItemHolderSendGiftRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import parameter.ParameterType

class SendGiftHolderRight(view: View) : BaseMsgViewHolder(view) {

    private var rootView: View = view

    private var binding: MsgItemHolderSendGiftRightBinding? = MsgItemHolderSendGiftRightBinding.bind(itemView)

    fun bindData(msgBeanImpl: MsgBeanImpl?, conversationBean: ConversationBean?) {
        val giftSend = msgBeanImpl?.giftSend
        giftSend?.let {
            binding?.giftFrame?.isVisible = true
            // Each branch shows one of contentLayout and bubbleLayout and hides the other, so a
            // recycled holder does not keep the layout left by an earlier message.
            if (it.gift?.category == Gift.ringCategory) {
                binding?.contentLayout?.isGone = true
                binding?.bubbleLayout?.isVisible = true
                ImageLoader.loadImage(binding?.heartIcon, it.gift?.icon_url)
                binding?.countText?.text = it.gift?.name ?: ""
                // The suffix depends only on gift_type: 0 and 1 each map to their own unit, and
                // anything else, including null, gives an empty suffix. For example, price 520
                // with type 0 displays "520金币".
                val unit = when (it.gift?.gift_type) {
                    0 -> "金币"
                    1 -> "小猪券"
                    else -> ""
                }
                binding?.extraText?.text = "${it.gift?.price}${unit}"
                binding?.subText?.text = it.gift?.name ?: ""
                binding?.giftBadge?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // The key is msgId followed by selfMemberId. A missing entry reads as
                        // false, which makes need_show_effect true. This holder only reads the
                        // flag and never writes it.
                        val isReceived = StorageManager.defaultStorage.getBoolean(
                            "${msgBeanImpl?.msgId}${msgBeanImpl?.selfMemberId}", false
                        )
                        // 打开x戒指详情页
                        Router.buildRoute("/gift/ring/receive_ring")
                            .addParameter(
                                "gift_info", DataWrapper().apply {
                                    // The current session member is passed as member, and the
                                    // conversation's user is passed as target.
                                    gift = it.gift
                                    member = DranoLorMember.fromMember(AuthSession.store.currentMember)
                                    target = DranoLorMember.fromMember(
                                        conversationBean?.user?.toMember()
                                    )
                                    // An existing extra.saying is kept, and the gift's own saying
                                    // is used only when it is null. Nothing happens if extra is
                                    // null.
                                    gift?.extra?.let { e -> e.saying = e.saying ?: it.gift?.saying }
                                }, ParameterType.JSON
                            )
                            .withParameter("need_show_effect", isReceived.not())
                            .withParameter("msg_id", msgBeanImpl?.msgId + msgBeanImpl?.selfMemberId)
                            .build()
                    }
                })
            } else {
                binding?.contentLayout?.isVisible = true
                binding?.bubbleLayout?.isGone = true
                ImageLoader.loadImage(binding?.giftIcon, it.gift?.icon_url)
                binding?.timeText?.text = it.gift?.name
                // The count gets an "x" prefix, so a count of 3 displays as "x3".
                binding?.priceText?.text = "x${it.count}"
                binding?.nameText?.text = it.content ?: "送给Ta"
            }
        }
        // Hiding is handled here because the let block above only ever makes giftFrame visible.
        if (giftSend == null) binding?.giftFrame?.isGone = true
        updateLockState(msgBeanImpl)
    }


    /**
    shows the lock icon when the message is locked
     */
    fun updateLockState(msgBeanImpl: MsgBeanImpl?) {
        // The lock icon shows only when lock is exactly 2. A null message or any other value hides
        // it.
        val isLockTime = msgBeanImpl?.lock == 2
        binding?.frameIcon?.isVisible = isLockTime
    }
}
