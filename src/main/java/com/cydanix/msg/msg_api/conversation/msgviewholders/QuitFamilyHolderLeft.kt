/*
 * Renders a received quit-family request card and sends accept and reject taps to a listener. bind
 * copies the card's title and view text into the row. It then picks which widgets show by status:
 * "3" or "4" hides both buttons and shows a fixed hint, and any other value, or a null card, shows
 * the buttons. setListener may be called before or after bind, because the click handlers read the
 * listener field when a tap happens, not when bind runs.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.annotation.SuppressLint
import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderQuitFamilyLeftBinding
import com.daltavia.core.common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.cydanix.msg.msg_common.msg.bean.QuitFamilyCard
import com.daltavia.core.common.listeners.NoDoubleClickListener

class QuitFamilyHolderLeft(view: View) : BaseMsgViewHolder(view) {
    var rootView: View = view
    var binding: MsgItemHolderQuitFamilyLeftBinding? = null

    init {
        binding = MsgItemHolderQuitFamilyLeftBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    @Suppress("UNUSED_PARAMETER")
    fun bind(impl: MsgBeanImpl?, bean: ConversationBean?, isRead: Boolean = false) {
        val user = bean?.user

        val quitFamilyCard = impl?.quitFamilyMsg
        binding?.extraText?.text = quitFamilyCard?.title
        binding?.timeText?.text = quitFamilyCard?.view
        // Each branch sets the visibility of all three views, so a reused holder never keeps the
        // buttons or hint from an earlier card. "3" shows the agreed label and "4" shows the
        // rejected label.
        when (quitFamilyCard?.status) {
            "3" -> {
                binding?.statusText?.visibility = View.GONE
                binding?.actionText?.visibility = View.GONE
                binding?.hintText?.visibility = View.VISIBLE
                binding?.hintText?.text = "已同意"
            }

            "4" -> {
                binding?.statusText?.visibility = View.GONE
                binding?.actionText?.visibility = View.GONE
                binding?.hintText?.visibility = View.VISIBLE
                binding?.hintText?.text = "已拒绝"
            }

            else -> {
                binding?.statusText?.visibility = View.VISIBLE
                binding?.actionText?.visibility = View.VISIBLE
                binding?.hintText?.visibility = View.GONE

            }
        }
        // Both handlers are replaced on every bind, so a recycled row reports the card it
        // currently shows. A null listener makes taps do nothing.
        binding?.statusText?.setOnClickListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                listener?.onAccept(quitFamilyCard)
            }

        })
        binding?.actionText?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                listener?.onReject(quitFamilyCard)
            }

        })
    }

    /**
     * Declared after init but only read inside the tap handlers, so its null initializer never
     * discards a listener that is already set.
     */
    private var listener: QuitFamilyActionListener? = null
    fun setListener(listener: QuitFamilyActionListener?) {
        this.listener = listener
    }

    /**
     * Both callbacks get the card captured at the latest bind. It is null when the bean had no
     * quitFamilyMsg.
     */
    interface QuitFamilyActionListener {
        fun onAccept(card: QuitFamilyCard?)
        fun onReject(card: QuitFamilyCard?)
    }
}
