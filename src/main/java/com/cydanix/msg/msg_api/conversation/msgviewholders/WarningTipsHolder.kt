/*
 * Fills the warning-tip row with the title and description from the message's warning tips.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderWarningTipBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 风险提示
 */
class WarningTipsHolder(private val rootView: View) : BaseMsgViewHolder(rootView) {
    private val binding: MsgItemHolderWarningTipBinding? = MsgItemHolderWarningTipBinding.bind(itemView)


    /**
     * A null message or warningTips sets both texts to null.
     */
    fun bindData(msgBean: MsgBeanImpl?) {
        val warningTips = msgBean?.warningTips
        binding?.tvWarning?.text = warningTips?.title
        binding?.tvContent?.text = warningTips?.desc
    }
}
