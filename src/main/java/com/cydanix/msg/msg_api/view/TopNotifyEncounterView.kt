/*
 * Shows a single encounter suggestion as a card. bindData hides the card when it gets null;
 * otherwise it fills in the gender icon, a circular avatar, the nickname, the age and up to three
 * tag labels from the bean. Close and join actions reach the caller through lambdas stored by
 * setListener. The click handlers read those fields only when a tap happens, so setListener may be
 * called before or after bindData. Each bindData call installs fresh handlers, so join always
 * receives the most recently bound bean.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.cydanix.msg.msg_api.databinding.TopRecomEncounterDialogBinding
import com.cydanix.msg.msg_common.bean.TopEncounterBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import com.cydanix.msg.msg_api.R

class TopNotifyEncounterView : CardView {
    private lateinit var binding: TopRecomEncounterDialogBinding
    private var close: (() -> Unit)? = null
    private var join: ((encounter: TopEncounterBean) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // Every constructor chains to this one, so binding is always assigned before bindData can
        // read it; inflate attaches the layout to this card.
        binding =
            TopRecomEncounterDialogBinding.bind(inflate(context, R.layout.top_recom_encounter_dialog, this))
        // Replaces the CardView's own background with a transparent colour, so only the inflated
        // layout's content is drawn.
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun bindData(info: TopEncounterBean?) {
        if (info == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Any bean for which isMale() is false gets the female icon.
        if (info.isMale()) {
            binding.imageFifth.setImageResource(R.drawable.ic_male)
        } else {
            binding.imageFifth.setImageResource(R.drawable.ic_female)
        }
        val avatar = info.avatar_url
        ImageLoader.loadImage(
            binding.imageFirst, avatar, isCircle = true
        )
        binding.textThird.text = info.nickname ?: ""
        binding.textFirst.text = info.age_str ?: ""
        // All three labels are hidden first so tags from an earlier bind do not linger. For
        // example, tags ["a","b"] show the first two labels and leave the third hidden; null tags
        // leave all three hidden.
        binding.textStateFirst.visibility = View.GONE
        binding.textStateSecond.visibility = View.GONE
        binding.textStateThird.visibility = View.GONE
        info.tags?.take(3)?.forEachIndexed { index, s ->
            if (index == 0) {
                binding.textStateFirst.visibility = View.VISIBLE
                binding.textStateFirst.text = s
            }
            if (index == 1) {
                binding.textStateSecond.visibility = View.VISIBLE
                binding.textStateSecond.text = s
            }
            if (index == 2) {
                binding.textStateThird.visibility = View.VISIBLE
                binding.textStateThird.text = s
            }
        }
        // If setListener was never called, close stays null and a tap does nothing.
        binding.imageFourth.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                close?.invoke()
            }
        })
        binding.textSecond.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                join?.invoke(info)
            }
        })
    }

    /**
     * Later calls replace both earlier callbacks.
     */
    fun setListener(close: () -> Unit, join: (encounter: TopEncounterBean) -> Unit) {
        this.close = close
        this.join = join
    }
}
