/*
 * A LinearLayout that inflates the tag layout into itself and shows a single text label.
 * setTagText sets that label and returns the view so calls can chain.
 */
package cn.com.bririrel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.com.bririrel.databinding.InterestBallViewTagBinding

/**
 * description 兴趣球的tag
 */
class InterestBallTagView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    private var binding: InterestBallViewTagBinding? = null

    init {
        binding = InterestBallViewTagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTagText(text: String?): InterestBallTagView {
        // A null value becomes an empty string, so any previous text is cleared instead of kept.
        binding?.tagNameText?.text = text ?: ""
        return this
    }

}
