/*
 * Horizontal layout that inflates its binding once at construction. setButtonContent shows the
 * view and tints the button by the enable flag. It also fills the label, the optional count and
 * discount texts, and a debounced click handler. Each call overwrites every piece of state a
 * previous call set, so the view can be reconfigured in place.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBottomBindRelationViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveBottomBindRelationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var mBinding: PublicLiveBottomBindRelationViewBinding? = null

    init {
        mBinding = PublicLiveBottomBindRelationViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setButtonContent(
        enable: Boolean,
        content: String,
        count: Int,
        discount: Int? = null,
        clickListener: () -> Unit
    ) {
        // The whole view is shown on every call. The enable flag only changes the colour, and the
        // click listener below is set either way.
        visibility = View.VISIBLE
        // 按钮状态
        mBinding?.relationLayout?.apply {
            visibility = View.VISIBLE
            if (enable) {
                setNormalBackgroundColor(Color.parseColor("#F778A7"))
                setPressedBackgroundColor(Color.parseColor("#F778A7"))
            } else {
                // The 80 alpha prefix keeps the same pink at roughly half opacity for the disabled
                // look.
                setNormalBackgroundColor(Color.parseColor("#80F778A7"))
                setPressedBackgroundColor(Color.parseColor("#80F778A7"))
            }
        }
        // 按钮文案
        mBinding?.firstTextView?.text = content
        // A count of zero or less hides the icon and both number texts, so only the label remains.
        if (count > 0) {
            mBinding?.imageView?.visibility = View.VISIBLE
            mBinding?.secondTextView?.apply {
                visibility = View.VISIBLE
                text = count.toString()
            }
            // 价格
            mBinding?.thirdTextView?.visibility = View.GONE
            discount?.apply {
                mBinding?.thirdTextView?.visibility = View.VISIBLE
                // For example, count 100 with discount 80 shows 80 as the price and "(原价100)"
                // struck through beside it.
                mBinding?.thirdTextView?.text = "(原价$count)"
                mBinding?.secondTextView?.text = discount.toString()
                // The assignment replaces every paint flag on the text with only the strikethrough
                // bit.
                mBinding?.thirdTextView?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        } else {
            mBinding?.thirdTextView?.visibility = View.GONE
            mBinding?.imageView?.visibility = View.GONE
            mBinding?.secondTextView?.visibility = View.GONE
        }
        // 按钮点击事件
        mBinding?.relationLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickListener.invoke()
            }
        })
    }
}
