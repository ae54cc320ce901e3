/*
 * A ConstraintLayout that inflates its tips layout into itself and shows default tips and amount
 * text on creation. Callers can replace either text or toggle the view's visibility.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velneto.game.mining.databinding.ViewCaptainCardRewardTipsBinding

class GardenFirstRechargeTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Declared before init so the binding exists when initView sets the default text.
     */
    private val binding: ViewCaptainCardRewardTipsBinding =
        ViewCaptainCardRewardTipsBinding.inflate(LayoutInflater.from(context), this)

    init {
        initView()
    }

    private fun initView(){
        setTipsText("直升40级最多可得")
        setAmount("12元")
    }

    fun hide() {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        visibility = View.GONE
    }

    fun setAmount(amount: String) {
        binding.titleText.text = amount
    }

    fun setRewardInfo(tipsText: String, amount: String) {
        setTipsText(tipsText)
        setAmount(amount)
    }

    fun setTipsText(text: String) {
        binding.descText.text = text
    }

    fun show() {
        visibility = View.VISIBLE
    }
}
