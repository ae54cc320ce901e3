/*
 * Shows one marquee message as a circular icon beside its text. Both constructors run the init
 * block, which inflates the item layout into this view and attaches it. The binding is therefore
 * set before bindData can be called.
 */
package com.cydanix.dranolor.dranolor_api.view.baojun.damu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveBaoJunMaqueeItemViewBinding
import marquee.MarqueeMessage
import app.image2.ImageLoader

class BaoJunDamuItemView : ConstraintLayout {
    private val TAG = BaoJunDamuItemView::class.java.simpleName
    private var mBinding: PublicLiveBaoJunMaqueeItemViewBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        mBinding = PublicLiveBaoJunMaqueeItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(marqueeMessage: MarqueeMessage?) {
        // Guards the nullable binding, so bindData does nothing if inflation never assigned it.
        if (mBinding == null) return
        val viewBinding: PublicLiveBaoJunMaqueeItemViewBinding =
            mBinding as PublicLiveBaoJunMaqueeItemViewBinding

        // A null message passes null for both the icon and the text, so the text is cleared.
        viewBinding.icon.also { ImageLoader.display(it, marqueeMessage?.icon, isCircle = true) }

        viewBinding.content.also { it?.text = marqueeMessage?.content }
    }
}
