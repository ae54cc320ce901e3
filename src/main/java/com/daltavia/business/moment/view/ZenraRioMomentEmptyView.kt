/*
 * Empty-state view that inflates its binding into itself and wires an invite callback to the state
 * text view.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.business.moment.databinding.MomentViewZenraRioEmptyBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ZenraRioMomentEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinding: MomentViewZenraRioEmptyBinding? = null

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout.
        mBinding = MomentViewZenraRioEmptyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 初始化数据
     */
    fun bindData(
        isSender: Boolean,
        inviteCallback: () -> Unit
    ) {
        // Each call replaces the previous click listener, and clicks reach inviteCallback through
        // NoDoubleClickListener's onNoDoubleClick. Nothing is wired if the binding or the text
        // view is null.
        mBinding?.stateTextView?.let {
            it.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    inviteCallback()
                }
            })
        }
    }
}
