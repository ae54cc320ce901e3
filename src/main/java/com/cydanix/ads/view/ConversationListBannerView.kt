/*
 * Wraps a third-party banner with dash-point indicators and a close image for the conversation
 * list. Once the user taps the close image, hasClose keeps the view hidden for the rest of the
 * instance's life, whatever bindData receives. Otherwise bindData hides the view for a null or
 * empty list, or sets the pages and shows it.
 */
package com.cydanix.ads.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cydanix.ads.adapter.ConversationBannerCreator
import com.cydanix.ads.bean.AdInfo
import com.cydanix.ads.databinding.ConversationListBannerViewBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener

class ConversationListBannerView : FrameLayout {

    /**
     * Property initializers run before each constructor body, so binding is already inflated when
     * initView runs.
     */
    private var binding: ConversationListBannerViewBinding? =
        ConversationListBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Listeners and banner setup are applied in each constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    /**
     * Set only by the close tap and never reset.
     */
    private var hasClose = false

    private fun initView() {
        binding?.run {
            image.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    hasClose = true
                    this@ConversationListBannerView.visibility = View.GONE
                }
            })

            banner.setAutoTurningTime(8000L)
            // The selected dot is opaque white and the others are half-transparent black.
            dashPoints.setPointSelectColor(Color.parseColor("#FFFFFF"))
            dashPoints.setPointColor(Color.parseColor("#80000000"))
            banner.setIndicator(dashPoints, false)
            banner.setHolderCreator(ConversationBannerCreator())
        }
    }

    fun bindData(list: List<AdInfo>?) {
        // A null list counts as size 0 and hides the view, and so does a list with pages after the
        // user has closed the banner.
        if (hasClose || (list?.size ?: 0) <= 0) {
            gone(this@ConversationListBannerView)
            return
        }
        if (list != null) {
            binding?.banner?.setPages(list)
        }
        makeVisible(this@ConversationListBannerView)
    }

}
