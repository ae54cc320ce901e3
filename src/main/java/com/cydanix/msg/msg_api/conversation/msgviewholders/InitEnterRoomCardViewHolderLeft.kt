/*
 * Binds a room-invite card: it loads the logo with 8dp corners and fills the content and title
 * theme from the message's intimateRoomChatCardMsg. A tap is logged first, then checked against an
 * expiry window counted from the message's creation time. An expired card shows a toast. A live
 * card routes to /live/join with a LiveParamsBean built from the card.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEnterRoomLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.router.config.Router
import app.tracking.TrackingHelper
import com.cydanix.dp2px

class InitEnterRoomCardViewHolderLeft(view: View) : BaseMsgViewHolder(view) {

    var rootView: View = view

    var binding: MsgItemHolderEnterRoomLeftBinding? = MsgItemHolderEnterRoomLeftBinding.bind(itemView)
    fun bindData(data: MsgBeanImpl?, msg: ConversationBean?) {
        // A null bean leaves the logo URL and both texts null.
        val bean = data?.intimateRoomChatCardMsg
        ImageLoader.loadImage(binding?.iconImage, bean?.logo, isCircle = false, radius = 8.dp2px())
        binding?.subtitleText?.text = bean?.content
        binding?.timeText?.text = bean?.title_theme
        // Replaced on each bind; it captures this bind's data and msg.
        binding?.contentLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Logged before the expiry check, so taps on expired cards are still tracked.
                TrackingHelper.trackCommonPopupClick("msg_detail_page",
                        "ai_recommend_card", "go", bean?.room_id?.toString(), msg?.user?.member_id?.toString())
                // 超时检测
                val endTime = (data?.createdAt?.time ?: 0L) +
                        (ConfigManager.moduleConfigHolder.get()?.tt_ab_switch?.ab_invite_join_room_card_invalid_time
                                ?: 2 * 60 * 1000L)
                // endTime is the creation time in ms plus the configured window, or 120000 ms when
                // no config value is set. For example, 1,000,000 + 120,000 = 1,120,000, so a tap
                // at 1,130,000 is expired. A missing createdAt counts as 0, which expires the
                // card.
                val currentTime = System.currentTimeMillis()
                if (endTime < currentTime) {
                    // A show_type of 1 gets the shorter toast; any other value, including null,
                    // gets the longer one.
                    if (bean?.show_type == 1) {
                        ToastUtils.showToast("该传送门已失效")
                    } else {
                        ToastUtils.showToast("该传送门已失效，请重新敲门哦~")
                    }
                    // An expired card never reaches the router.
                    return
                }

                Router.build("/live/join")
                        .with("live_params", LiveParamsBean().apply {
                            room_id = bean?.room_id
                            n_type = 1
                            room_type = bean?.room_type
                            token = bean?.token
                            password = bean?.password
                            // A null is_ai_reception counts as false and gives shortcut_door.
                            come_from = if (bean?.is_ai_reception == true) {
                                "ai_reception"
                            } else {
                                "shortcut_door"
                            }
                            enter_type = "message_invite_card"
                            // The same member id, as a string, that was passed to the tracking
                            // call above.
                            attachment_id = msg?.user?.member_id?.toString()
                        })
                        .navigation()

            }
        })
    }


}
