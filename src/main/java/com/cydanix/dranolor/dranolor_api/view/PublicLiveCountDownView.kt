package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveCountDownViewBinding

/**
 * The count down of the heart quick match view; its time text comes from its layout.
 */
class PublicLiveCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: PublicLiveCountDownViewBinding =
        PublicLiveCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)
}
