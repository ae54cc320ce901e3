/*
 * Ends a dice roll in a chat row when its SVGA animation finishes: it hides the effect view and
 * shows the result image that ChatListAdapter.msgViewTypeOf picks for this adapter and message.
 * Pause, repeat and step events are ignored. The holder must be a ChatListAdapter.DiceHolder,
 * because onFinished casts it.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

/**
 * 地址：com.cydanix.dranolor.dranolor_api.adapter.DiceAnimationCallback
 */
class DiceAnimationCallback(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ChatListAdapter,
    private val bean: PublicLiveChatMsgBean,
) : SVGACallback {

    override fun onPause() {
    }

    override fun onFinished() {
        (holder as ChatListAdapter.DiceHolder).effectView.visibility = View.GONE
        holder.resultImage.setImageResource(ChatListAdapter.msgViewTypeOf(adapter,bean))
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

}
