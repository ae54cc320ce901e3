/*
 * A guide banner that inflates its layout, shows the text given to bindData and passes taps on to
 * a callback.
 */
package com.daltavia.feature.moment.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.feature.moment.common.databinding.MomentPublishEnterGuideViewBinding

class MomentPublishEnterGuideView:ConstraintLayout {
    /**
     * Property initializers run before the constructor bodies, so the binding already exists when
     * initListener is called.
     */
    private var mBinding:MomentPublishEnterGuideViewBinding? =
        MomentPublishEnterGuideViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var mGuideClickListener: (()-> Unit)? = null

    constructor(context: Context) : super(context) {
        initListener()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initListener()
    }

    private fun initListener(){
        // Clicks anywhere on the root reach the callback only through NoDoubleClickListener's
        // onNoDoubleClick.
        mBinding?.root?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                // The callback is read at click time, so setGuideListener can be called after
                // construction; until it is set, taps do nothing.
                mGuideClickListener?.invoke()
            }
        })
    }

    fun bindData(data:String?){
        mBinding?.textView?.text = data
    }

    fun setGuideListener(listener: () -> Unit){
        mGuideClickListener = listener
    }
}
