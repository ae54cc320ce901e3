/*
 * A badge view that stays hidden until showDot is called, then shows either a plain dot or a text
 * count, never both. With show true, the text argument decides the mode: null or empty gives the
 * dot, and anything else gives the count text. With show false, the container and both children
 * are hidden.
 */
package com.daltavia.business.gift.view.panel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.business.gift.view.panel.databinding.GiftViewRedDotBinding

class GiftRedDotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: GiftViewRedDotBinding? = null
    private val binding get() = _binding!!

    init {
        _binding = GiftViewRedDotBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = View.GONE // 默认先不显示，后续按业务场景显示
    }

    fun showDot(show: Boolean, text: String? = null) {
        if (show) {
            visibility = View.VISIBLE
            // For example, showDot(true, "3") shows countText reading 3, while showDot(true, "")
            // shows only the dot.
            if (text.isNullOrEmpty()) {
                //只显示红点
                binding.dotView.visibility = View.VISIBLE
                binding.countText.visibility = View.GONE
            } else {
                //显示红点 + 数字
                binding.dotView.visibility = View.GONE
                binding.countText.visibility = View.VISIBLE
                binding.countText.text = text
            }
        } else {
            // Both children are hidden as well as the container, so no stale dot or count is left
            // set.
            visibility = View.GONE
            binding.dotView.visibility = View.GONE
            binding.countText.visibility = View.GONE
        }
    }
}
