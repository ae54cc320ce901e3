/*
 * Binds one bottom button of the message input, taking its icon and title from a
 * MessageInputBottom. The show flag switches the row between VISIBLE and GONE on every bind, so
 * recycled rows reset.
 */
package cn.com.elradex.msg.api.conversation.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.msg.api.databinding.MsgViewItemMessageInputBottomBinding
import cn.com.elradex.msg.common.bean.MessageInputBottom

/**
 * @desc 消息输入框底部按钮Holder
 **/
class MessageInputBottomViewHolder(val binding: MsgViewItemMessageInputBottomBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: MessageInputBottom) {
        binding.imageBottomButton.setImageResource(data.iconId)
        binding.textBottomButton.setText(data.title)
        if (!data.show) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
        }
    }
}
