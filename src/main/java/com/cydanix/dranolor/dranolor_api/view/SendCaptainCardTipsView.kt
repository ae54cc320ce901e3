/*
 * Shows a tip card with a positioned arrow, an optional button row, a reject button and a
 * clickable body. Binding is inflated lazily, so whichever method touches it first attaches the
 * layout to this view. initView must be called before the reject button hides the card.
 * setOnClickSendListener hides the card before running the caller's action.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.setVisibleOrGone
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener

class SendCaptainCardTipsView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context, attrs: android.util.AttributeSet? = null,
    defStyle: Int = 0,
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyle) {
    private val binding: com.cydanix.dranolor.dranolor_api.databinding.CardTipGiftCaptainBinding by kotlin.lazy {
        com.cydanix.dranolor.dranolor_api.databinding.CardTipGiftCaptainBinding.inflate(
            android.view.LayoutInflater.from(
                context
            ), this, true
        )
    }

    fun initView() {
        binding.btnReject.setOnNoDoubleClickListener {
            gone(this)
        }
    }

    /**
     * When isLeft is true, the arrow's end is tied to the container's end with an 8 dp end margin.
     * Otherwise its start is tied to the container's start with an 8 dp start margin. The opposite
     * constraint is cleared with -1, ConstraintLayout's unset value, so the two constraints never
     * both apply.
     */
    fun locateArrow(isLeft: Boolean = false) {
        val imageViewLp = binding.imageView1.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        if (isLeft) {
            imageViewLp.startToStart = -1
            imageViewLp.endToEnd = binding.constraintLayout.id
            imageViewLp.marginEnd = (8).dpToPxInt()
            imageViewLp.marginStart = 0
        } else {
            imageViewLp.endToEnd = -1
            imageViewLp.startToStart = binding.constraintLayout.id
            imageViewLp.marginStart = (8).dpToPxInt()
            imageViewLp.marginEnd = 0
        }
        // Reassigning the params is what makes the arrow re-layout with the changed constraints.
        binding.imageView1.layoutParams = imageViewLp
    }

    fun setButtonVisible(visible: Boolean) {
        binding.llButtonContainer.setVisibleOrGone(visible)
    }

    /**
     * The listener is set on the root view, and each tap calls gone before onClick runs.
     */
    fun setOnClickSendListener(onClick: () -> Unit) {
        binding.root.setOnNoDoubleClickListener {
            gone(this)
            onClick()
        }
    }
}
