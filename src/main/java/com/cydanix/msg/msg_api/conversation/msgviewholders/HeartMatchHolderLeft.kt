/*
 * Shows an incoming invite card for a room that the conversation's other user is in. The card
 * shows their framed avatar and two looping effects, and lets the viewer join the room. bindData
 * takes the user from the conversation bean, the frame effect path from userState, and the room
 * details from the message's card payload. A tap on the state text first logs an analytics event,
 * then either rejects an invite older than ten minutes or routes to /live/join. The lock image is
 * updated last from the message's lock field.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.analytics3.AnalyticsSdk
import app.modules.feature.msg.common.convert.MemberConverter
import app.common.util.isNullish
import app.common3.ToastUtils
import app.gift.resource.GiftResUtil
import app.router.config.Router
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.dp2px
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.member.MemberStateExtModel
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHeartMatchLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

class HeartMatchHolderLeft(var rootView: View) : BaseMsgViewHolder(rootView) {
    private var binding = MsgItemHolderHeartMatchLeftBinding.bind(itemView)

    fun bindData(
        msg: MsgBeanImpl?,
        bean: ConversationBean?,
        userState: MemberStateExtModel?
    ) {

        val cardmsg = msg?.intimateRoomChatCardMsg

        val user = MemberConverter.toMemberBean(bean?.user)

        binding?.infoText?.text = user?.nickname + "正在房间"

        val svgaPath = GiftResUtil.getSvgaFilePath(rootView.context, userState?.avatar_frame?.svga_name)

        binding?.secondAvatarView?.setPadding(0.dp2px(), 0.dp2px())
        binding?.secondAvatarView?.setMargin(9.dp2px(), 0)
        binding?.secondAvatarView?.showAvatarWithPath(user?.avatar, svgaPath)

        binding?.secondSvgaView?.setmLoops(-1)
        binding?.secondSvgaView?.showEffect("msg_invite_love_icon.svga", null)

        binding?.svgaImageView?.setmLoops(-1)
        binding?.svgaImageView?.showEffect("msg_invite_love_flying.svga", null)

        binding?.stateText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The click is reported before the age check, so taps on expired invites are still
                // tracked.
                reportEnterByCard(bean?.user_id, cardmsg?.room_id)
                // Without a creation time the message counts as sent at epoch zero, so the invite
                // always reads as expired.
                val msgTime = msg?.createdAt?.time ?: 0L
                // Invites last 10 * 60 * 1000 = 600000 ms: a card created at time t can be joined
                // until t + 600000 ms and shows the expiry toast after that.
                if (msgTime + 10 * 60 * 1000 < System.currentTimeMillis()) {
                    ToastUtils.showInfoToast("邀请已失效")
                    return
                }
                // The live params copy the room id, room type, token and password from the card;
                // n_type and come_from are fixed for this entry.
                Router.buildRoute("/live/join")
                    .addParameter(
                        "live_params",
                        LiveParamsBean().apply {
                            this.room_id = cardmsg?.room_id
                            this.n_type = 1
                            this.room_type = cardmsg?.room_type
                            this.token = cardmsg?.token
                            this.password = cardmsg?.password
                            come_from = "shortcut_door"
                        }
                    )
                    .build()
            }
        })
        updateLockVisibility(msg)
    }

    private fun reportEnterByCard(targetId: String?, roomId: Int?) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)
            ?.track(
                AnalyticsEvent("mutual_click_template").apply {
                    // The target id is added only when isNullish reports false for it, and the
                    // room id only when it is non-null, so either key may be missing from the
                    // event.
                    put("\$title", "msg_detail_page")
                    put("\$element_content", "enter_by_card")
                    if (!targetId.isNullish()) {
                        put("mutual_object_id", targetId)
                    }
                    roomId?.let { put("attachment_id", it) }
                }
            )
    }

    private fun updateLockVisibility(msg: MsgBeanImpl?) {
        // Only lock == 2 shows the lock image; any other value, or a null message, hides it.
        val isLock = msg?.lock== 2
        if (isLock) {
            binding?.imageView?.visibility = View.VISIBLE
        } else {
            binding?.imageView?.visibility = View.GONE
        }
    }
}
