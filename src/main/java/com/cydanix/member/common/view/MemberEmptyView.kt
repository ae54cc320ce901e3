/*
 * A LinearLayout that inflates its empty-state layout into itself when built. Through
 * showEmptyView it becomes visible and fills in its image, its three texts and a click action on
 * one of them.
 */
package com.cydanix.member.common.view

import com.cydanix.member.common.view.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.common.util.isNullish
import com.cydanix.member.common.databinding.MemberCommonEmptyViewBinding
import com.cydanix.member.common.utils.NoDoubleClickListener
class MemberEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var mBinding: MemberCommonEmptyViewBinding? = null

    init {
        init(attrs)
    }


    private fun init(attrs: AttributeSet?) {
        mBinding = MemberCommonEmptyViewBinding.bind(View.inflate(context, R.layout.member_common_empty_view, this))
    }

    /**
     * hint1 goes to thirdText and hint3 goes to firstText. An imgResId of 0 keeps the current
     * image, and null hints show as empty text.
     */
    fun showEmptyView(imgResId: Int = 0, hint1: String? = "", hint2: String? = "", hint3: String? = "", actionListener: (() -> Unit)? = null) {
        visibility = View.VISIBLE
        if (imgResId != 0) {
            mBinding?.emptyImage?.setImageResource(imgResId)
        }
        mBinding?.thirdText?.text = hint1 ?: ""
        mBinding?.secondText?.text = hint2 ?: ""
        // firstText is hidden when hint3.isNullish() is true.
        mBinding?.firstText?.visibility = if (hint3.isNullish()) View.GONE else View.VISIBLE
        mBinding?.firstText?.text = hint3 ?: ""
        // Each call replaces the previous listener. Taps within 1000 ms of an accepted tap are
        // ignored, and a null actionListener makes a tap do nothing.
        mBinding?.firstText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                actionListener?.let { it() }
            }
        })
    }

}
