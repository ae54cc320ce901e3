/*
 * Binds a gift-send chat message into a left-side row and lets the user reply by sending the same
 * gift back. bindData reads giftSend from the MsgBeanImpl and fills one of two layouts. The choice
 * depends on whether the gift is in the package category. It then shows or hides the reply action
 * and finally sets the lock badge. sendGiftPopup runs only from that reply click and posts the
 * gift through ChatApi. The package-gift click shares a storage flag, keyed by message id plus
 * self member id, with the receive route, so the effect plays only once per message.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.api.chat.ChatApi
import com.cydanix.core.common.data.gift.DataWrapper
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.msg.msg_api.databinding.MsgItemHolderSendGiftLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import http.request
import app.image2.ImageLoader
import app.api4.RetrofitProvider
import parameter.ParameterType
import app.router.config.Router
import app.session.AuthSession
import app.storage2.StorageManager
import app.live.room.AppBrand
import app.live.room.PlayPanelType
import app.common.util.isNullish

class SendGiftHolderLeft(private val rootView: View) : BaseMsgViewHolder(rootView) {
    private val binding: MsgItemHolderSendGiftLeftBinding? = MsgItemHolderSendGiftLeftBinding.bind(itemView)
    @SuppressLint("SetTextI18n")
    fun bindData(impl: MsgBeanImpl?, bean: ConversationBean?) {

        // Without a giftSend the whole gift frame is hidden, but updateLockIcon still runs for
        // every message.
        val giftSend = impl?.giftSend
        if (giftSend != null) {
            binding?.giftFrame?.visibility = View.VISIBLE
            val gift = giftSend.gift
            // Package gifts show contentLayout with an effect image, name and price. All other
            // gifts use giftLayout with a count and caption instead.
            if (gift?.category == Gift.packageCategory) {
                binding?.giftLayout?.visibility = View.GONE
                binding?.contentLayout?.visibility = View.VISIBLE
                ImageLoader.loadUrl(binding?.effectImage, gift?.icon_url)
                binding?.timeText?.text = gift?.name ?: ""
                // The price unit comes from gift_type: 0 and 1 each map to a label, and any other
                // value leaves only the number, so price 5 with gift_type 2 reads "5".
                val priceType: String = when (gift?.gift_type) {
                    0 -> "金币"
                    1 -> "小猪券"
                    else -> ""
                }
                binding?.descText?.text = "${gift?.price}" + priceType
                binding?.levelText?.text = gift?.name ?: ""
                binding?.comboImage?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        // the stored flag marks that the receive effect was already shown for this message
                        val showEffect = StorageManager.getDefaultStorage().getBoolean("${impl?.msgId}${impl?.selfMemberId}", false)
                        // The wrapper names the conversation user as member (the sender) and the
                        // logged-in member as target, matching the receive screen's view of the
                        // gift.
                        DataWrapper().apply {
                            this@apply.gift = giftSend.gift
                            this@apply.member = DranoLorMember.fromMember(bean?.user?.toMember())
                            this@apply.target = DranoLorMember.fromMember(AuthSession.store.member)
                            gift?.extra?.let { e -> e.saying = e.saying ?: giftSend.gift?.saying }
                        }.let {
                            // need_show_effect is the negation of the stored flag, so only the
                            // first tap for a given message asks for the effect.
                            Router.buildRoute("/gift/ring/receive_ring")
                                .addParameter("gift_info", it, ParameterType.JSON)
                                .withParameter("need_show_effect", !showEffect)
                                .withParameter("msg_id", "${impl?.msgId}${impl?.selfMemberId}")
                                .build()
                            // The flag is written after the route is built, so the first tap still
                            // reads false and later taps read true.
                            if (!showEffect)
                                StorageManager.getDefaultStorage().putBoolean("${impl?.msgId}${impl?.selfMemberId}", true)
                        }

                    }

                })


            } else {

                binding?.giftLayout?.visibility = View.VISIBLE
                binding?.contentLayout?.visibility = View.GONE
                // 社交送礼
                ImageLoader.loadUrl(binding?.giftImage, gift?.icon_url)
                binding?.priceText?.text = gift?.name
                binding?.tipText?.text = "x${giftSend.count}"
                // When the message has no content text, the fixed caption is shown instead.
                binding?.countText?.text = giftSend.content ?: "送给你"
            }
            // Visibility is set in both branches, so the action's state never depends on an
            // earlier bind.
            if (giftSend.respond) {
                binding?.actionText?.visibility = View.VISIBLE
                binding?.actionText?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        giftSend.gift?.let { gift ->
                            sendGiftPopup(gift, bean?.user?.id)
                        }

                    }
                })
            } else {
                binding?.actionText?.visibility = View.GONE

            }
        } else {
            binding?.giftFrame?.visibility = View.GONE
        }

        updateLockIcon(impl)


    }

    private fun sendGiftPopup(gift: Gift, userId: String?) {
        // No request is sent without a user id to receive the gift.
        if (userId.isNullish()) return
        // A missing gift id becomes 0 and a missing count becomes 1. A cost_type of 0 sends "rose"
        // and any other value, null included, sends "piglet".
        val apiCall = RetrofitProvider.getInstanceForClass(ChatApi::class.java)
            .sendGift(
                gift.id ?: 0,
                gift.package_gift_id,
                gift.count ?: 1,
                AppBrand.CYDANIX.value,
                "ChatGiftPopView",
                "",
                PlayPanelType.CHAT_GIFT_POP_VIEW.value,
                userId.orEmpty(),
                if (gift.cost_type == 0) "rose" else "piglet",
                gift.uuid.orEmpty()
            )
        // Success and failure need no handling here; only an error response with a code is acted
        // on.
        apiCall.request {
            onSuccess { call, response ->
            }
            onFailure { call, throwable ->
            }
            onError { call, response ->
                // 10004: not enough balance, offer to buy roses
                if (response?.code == 10004) {
                    // A cost_type of 1 skips the rose purchase dialog, since those gifts are not
                    // paid in roses.
                    if (gift.cost_type != 1) {
                        Router.buildRoute("/pay/buy_rose_dialog")
                            .withParameter("from", "10004")
                            .build()
                    }
                }
            }
        }
    }

    private fun updateLockIcon(impl: MsgBeanImpl?) {
        // The badge shows only when lock is exactly 2; null or any other value hides it.
        val showLock = impl?.lock != null && impl.lock == 2
        binding?.badgeImage?.visibility = if (showLock) View.VISIBLE else View.GONE
    }
}
