/*
 * Shows a member-panel banner that hides itself when given no data and otherwise fills its text
 * and button from a MemberPanelBanner. The isCp flag picks one of two styles, which differ only in
 * background drawable and button text colour; missing banner or button text falls back to fixed
 * strings. Tapping the button builds a route to "/webview_dialog" with the banner's bannerJumpUrl
 * as its "url" parameter.
 */
package com.daltavia.business.gift.view.panel.memberpanel


import com.daltavia.business.moment.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.router.config.Router
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.gift.view.panel.databinding.GiftCpBoxBannerViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
class GiftCpBoxBannerView : RelativeLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * as soon as it is constructed.
     */
    private var binding: GiftCpBoxBannerViewBinding? =
        GiftCpBoxBannerViewBinding.inflate(LayoutInflater.from(context), this, true)


    @SuppressLint("SetTextI18n")
    fun bindData(data: MemberPanelBanner?) {

        // A null banner hides the whole view and returns before any child is touched; the else
        // branch makes the view visible again if an earlier null bind hid it.
        if (data == null) {
            gone(this)
            return
        } else {
            makeVisible(this)
        }

        //CP 板块
        when (data.isCp) {
            // Only a value of true takes the CP style; every other value falls through to the
            // normal style below.
            true -> {
                binding?.cpLayout?.setBackgroundResource(R.drawable.cp_background)
                //名称
                binding?.nameText?.text = data.bannerText
                    ?: "会随机掉落不同礼物特效哦～"
                //按钮
                binding?.actionText?.text = data.btnText ?: "领取奖励"
                binding?.actionText?.setTextColor(Color.parseColor("#5C340B"))
                // A new listener is set on each bind and captures that call's data, so a tap
                // always routes with the bannerJumpUrl from the latest bindData.
                binding?.actionText?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        Router.buildRoute("/webview_dialog")
                            .addParameter("url", data.bannerJumpUrl)
                            .build()
                    }
                })
            }

            else -> {
                // Same steps as the CP branch except for the background drawable and the button
                // text colour.
                binding?.cpLayout?.setBackgroundResource(R.drawable.normal_background)
                //名称
                binding?.nameText?.text = data.bannerText
                    ?: "会随机掉落不同礼物特效哦～"
                //按钮
                binding?.actionText?.text = data.btnText ?: "领取奖励"
                binding?.actionText?.setTextColor(Color.parseColor("#1F1D77"))
                binding?.actionText?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        Router.buildRoute("/webview_dialog")
                            .addParameter("url", data.bannerJumpUrl)
                            .build()
                    }
                })
            }
        }
    }
}
