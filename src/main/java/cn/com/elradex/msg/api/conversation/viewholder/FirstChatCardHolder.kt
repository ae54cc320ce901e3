/*
 * Shows a card with two suggested first messages. Tapping a message posts a FirstChatEvent on the
 * event bus, carrying that text and the directSendFirstTips flag. Tapping either message, or the
 * close icon, switches the adapter to MODE_NONE and redraws the whole list.
 */
package cn.com.elradex.msg.api.conversation.viewholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.main.modules.msg.api.event.FirstChatEvent as FirstChatMessageEvent
import cn.com.elradex.msg.api.R
import cn.com.elradex.msg.api.conversation.adapter.MsgAdapter
import cn.com.elradex.msg.api.databinding.MsgViewFirstChatCardBinding
import app.util.MainHandler
import app.event.bus.EventBusProxy as EventBusHelper
/**
 * @desc 第一次聊天卡片
 **/
class FirstChatCardHolder(
    val binding: MsgViewFirstChatCardBinding,
    private val adapter: MsgAdapter?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The mode is set before notifyDataSetChanged so the full rebind sees MODE_NONE; a null
     * adapter makes both calls do nothing.
     */
    private fun refreshAdapter() {
        adapter?.setDisplayMode(MsgAdapter.MODE_NONE)
        adapter?.notifyDataSetChanged()
    }

    private fun sendChatMessage(msgContent: String, direct_send_first_tips: Boolean) {
        // Empty or null text posts no event.
        if (TextUtils.isEmpty(msgContent)) {
            return
        }
        val event = FirstChatMessageEvent(msgContent, direct_send_first_tips)
        EventBusHelper.post(event)
    }

    fun bindCard(
        firstChat1: String?,
        firstChat2: String?,
        directSendFirstTips: Boolean = true
    ) {
        // If either suggestion is empty, the card is left as it was, with no text or listeners
        // set.
        if (TextUtils.isEmpty(firstChat1)
            || TextUtils.isEmpty(firstChat2)
        ) {
            return
        }
        binding.llContent?.visibility = View.VISIBLE
        binding.llContent2?.visibility = View.GONE
        binding.tvCardName?.text = MainHandler.getContext().getString(R.string.first_chat_tip_title)
        binding.ivClose?.setOnClickListener {
            refreshAdapter()
        }
        binding.tvFirstChat1?.text = firstChat1
        binding.tvFirstChat1?.setOnClickListener {
            // Reads the text back from the view at click time, and posts the event before the
            // adapter refresh.
            sendChatMessage(
                binding.tvFirstChat1?.text?.toString() ?: "",
                directSendFirstTips
            )
            refreshAdapter()
        }
        binding.tvFirstChat2?.text = firstChat2
        binding.tvFirstChat2?.setOnClickListener {
            sendChatMessage(
                binding.tvFirstChat2?.text?.toString() ?: "",
                directSendFirstTips
            )
            refreshAdapter()
        }
    }
}
