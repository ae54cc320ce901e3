/*
 * Shows a sent message of an unsupported type through the same text-item binding as the left-side
 * holder. It uses the text content, or a fixed placeholder label when that content is nullish.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import app.common.util.isNullish
import com.cydanix.msg.msg_api.databinding.MsgItemHolderTextLeftBinding
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

/**
 * 发送的不可识别消息 右边
 */
class NoDefineViewHolderRight(view: View) : BaseMsgViewHolder(view) {
    val rootView: View = view
    var binding: MsgItemHolderTextLeftBinding? = MsgItemHolderTextLeftBinding.bind(itemView)

    fun bindData(msg: MsgBeanImpl?) {
        binding?.emojiText?.visibility = View.VISIBLE
        val content = if(msg?.text?.content.isNullish()){//空
            "[此消息类型暂不支持]"
        } else {
            msg?.text?.content
        }
        binding?.emojiText?.text = content
    }
    /**
     * The long-click listener goes on the text view, not on the whole row.
     */
    fun setLongClickListener(clickListener:View.OnLongClickListener){
        binding?.emojiText?.setOnLongClickListener(clickListener)
    }
}
