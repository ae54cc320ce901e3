/*
 * Binds a prologue card row. The binding is built from itemView when the holder is created.
 * bindPrologueCard then gives the bean's prologueCard, or null when the bean is null, to the card
 * view, and setClickListener passes a click listener on to that same view.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import com.cydanix.msg.msg_api.databinding.MsgItemHolderPrologueCardBinding
import com.cydanix.msg.msg_api.view.MsgPrologueCardView
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class PrologueCardViewHolder(view: View) : BaseMsgViewHolder(view) {
    private var rootView: View = view
    var binding: MsgItemHolderPrologueCardBinding? = null

    fun bindPrologueCard(impl: MsgBeanImpl?) {
        val card = impl?.prologueCard
        binding?.cardView?.setPrologueCard(card)
    }

    fun setClickListener(listener: MsgPrologueCardView.OnClickViewListener) {
        binding?.cardView?.setOnClickViewListener(listener)
    }

    init {
        // This runs after the property initializers above, so the null set at declaration does not
        // overwrite the bound result.
        binding = MsgItemHolderPrologueCardBinding.bind(itemView)
    }
}
