/*
 * Hosts a layout whose SVGA image plays a shake effect. resumeSvga restarts that effect only while
 * this view is visible, so a hidden envelope is left alone.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveRedEnvelopeViewBinding

class PublicLiveRedEnvelopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var mBinding: PublicLiveRedEnvelopeViewBinding? =
        PublicLiveRedEnvelopeViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun resumeSvga() {
        if (visibility == View.VISIBLE) {
            // Sets the loop count before showEffect so that it applies to the effect about to
            // start.
            mBinding?.svgaImage?.setmLoops(-1)
            mBinding?.svgaImage?.showEffect("public_live_red_package_shake.svga", null)
        }
    }
}
