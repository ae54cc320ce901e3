/*
 * Binds a sent mentorship-invite row. As with the received row, bindData only sets an icon click
 * handler that posts an ApplyEvent with the invite's apply_type and apply_id. Here the last
 * argument is true, which is the only difference from ShituInviteHolderLeft.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import app.event.bus.EventBusProxy
import app.msg.event.ApplyEvent
import com.cydanix.msg.msg_api.databinding.MsgItemHolderShituInviteRightBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * @Description 自己发送师徒邀请
 */
class ShituInviteHolderRight(view: View) : BaseMsgViewHolder(view) {

    var rootView: View = view

    var binding: MsgItemHolderShituInviteRightBinding? =
        MsgItemHolderShituInviteRightBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    fun bindData(data: MsgBeanImpl?, conversation: ConversationBean?) {
        // Captured per bind, so the listener reports the currently bound message even after the
        // row is reused.
        val msg = data?.shituApplyMsg
        binding?.iconImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A missing message or shituApplyMsg sends 0 for both apply_type and apply_id.
                EventBusProxy.post(
                    ApplyEvent(
                        msg?.apply_type ?: 0,
                        msg?.apply_id ?: 0,
                        true

                    )
                )
            }

        })

    }
}
