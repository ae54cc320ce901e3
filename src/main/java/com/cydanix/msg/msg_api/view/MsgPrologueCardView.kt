/*
 * Displays a card of two suggested opening lines taken from a PrologueCard and reports taps to an
 * OnClickViewListener. Each constructor runs init, which inflates the layout and wires the click
 * handlers, and setPrologueCard then fills or hides the card. The handlers read the listener only
 * when a tap happens, so setOnClickViewListener may be called before or after the data is set.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.common3.AppGlobals
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgItemPrologueCardBinding
import com.cydanix.msg.msg_common.msg.bean.PrologueCard

class MsgPrologueCardView : LinearLayout {

    private val TAG = MsgPrologueCardView::class.java.simpleName

    private var binding: MsgItemPrologueCardBinding? = null
    private var listener: OnClickViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // Inflating with this as the root attaches the layout's views to this LinearLayout before
        // they are bound.
        binding = MsgItemPrologueCardBinding.bind(
            View.inflate(
                context,
                R.layout.msg_item_prologue_card, this
            )
        )
        binding?.ivCoverImage?.setOnClickListener {
            listener?.onCardClick()
        }
        binding?.tvCardTitle?.setOnClickListener {
            listener?.onTextClick(binding?.tvCardTitle?.text?.toString())
        }

        binding?.tvCardInfo?.setOnClickListener {
            listener?.onTextClick(binding?.tvCardInfo?.text?.toString())
        }
    }

    fun setOnClickViewListener(listener: OnClickViewListener?) {
        this.listener = listener
    }

    fun setPrologueCard(card: PrologueCard?) {
        // Fewer than two lines hides the card. A null list counts as size 0, so a null card, a
        // null list or a single entry all give GONE, and entries after the second are ignored.
        if (card == null || (card.content_list?.size ?: 0) < 2) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            binding?.tvCardTitle?.text = card.content_list?.get(0)
            binding?.tvCardInfo?.text = card.content_list?.get(1)
            binding?.tvCardCost?.text = card.title_content
                ?: run { "${AppGlobals.appName}为你智能生成了两句开场白，点击发送" }
        }
    }

    interface OnClickViewListener {
        fun onCardClick()

        fun onTextClick(text: String?)

    }
}
