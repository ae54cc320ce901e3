/*
 * Renders a recalled-message notice. When the current user is the sender, it shows their own
 * notice plus messageText, and a tap on messageText posts a RetreatEvent carrying the recalled
 * text over the event bus. For everyone else, it hides messageText and builds the notice from a
 * nickname.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.text.TextUtils
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.databinding.MsgItemHolderRetreatBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import app.msg.event.RetreatEvent
import app.event.bus.EventBusProxy

class RetreatViewHolder(view: View) : BaseMsgViewHolder(view) {
    private var rootView: View = view
    var binding: MsgItemHolderRetreatBinding? = null

    init {
        binding = MsgItemHolderRetreatBinding.bind(itemView)
    }

    @Suppress("UNUSED_PARAMETER")
    fun bind(impl: MsgBeanImpl?, isSend: Boolean) {
        val contactLayout = binding?.contentLayout
        contactLayout?.visibility = View.VISIBLE


        // messageText visibility is set in both branches, since a reused holder may have shown
        // either kind of row before.
        if (isSend) {
            binding?.messageText?.visibility = View.VISIBLE
            binding?.timeText?.text = "你撤回了一条消息"
            binding?.messageText?.setOnClickListener {
                // Null or empty content posts no event, but the tap is still reported to the
                // analytics tracker below.
                if (!TextUtils.isEmpty(impl?.text?.content)) {
                    EventBusProxy.post(RetreatEvent(impl?.text?.content))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it);

            }
        } else {
            binding?.messageText?.visibility = View.GONE

            // Uses getMember()'s nickname when otherMember's nick_name is null or empty, and
            // otherMember's otherwise.
            if (TextUtils.isEmpty(impl?.otherMember?.nick_name)) {
                binding?.timeText?.text = impl?.getMember()?.nick_name + "撤回了一条消息"
            } else {
                binding?.timeText?.text = impl?.otherMember?.nick_name + "撤回了一条消息"
            }
        }
    }
}
