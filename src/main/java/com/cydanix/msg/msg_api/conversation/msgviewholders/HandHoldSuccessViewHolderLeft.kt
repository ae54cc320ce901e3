/*
 * Fills an incoming hand-hold success bubble with its content and benefit text, each written only
 * when non-empty, so a missing value leaves the view's current text in place.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderHandHoldSuccessLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class HandHoldSuccessViewHolderLeft(view: View) : BaseMsgViewHolder(view) {

    private var binding = MsgItemHolderHandHoldSuccessLeftBinding.bind(itemView)

    fun bindData(msg: MsgBeanImpl?) {

        val handHoldMsg = msg?.handHoldSuccessMsg
        binding?.apply {
            if (!handHoldMsg?.content.isNullOrEmpty()) {
                secondaryText.text = handHoldMsg?.content
            }
            if (!handHoldMsg?.benefit_text.isNullOrEmpty()) {
                tertiaryText.text = handHoldMsg?.benefit_text
            }
            // The empty listener makes the container clickable, so taps on it are handled here and
            // do nothing.
            containerLayout.setOnClickListener(View.OnClickListener { })
        }
    }

}
