/*
 * Result screen that shows one of two layouts depending on the vip flag, then wires its back,
 * close and service buttons. When vip is true it swaps in the congratulation image, text and
 * gradient close button and lists the svip rights. Otherwise it lists the plain vip rights. The
 * binding is inflated only on the first onCreateView and reused afterwards, so setup runs once per
 * instance. setVip, called by PayResultFragmentInjection, must run before initView reads the flag.
 */
package com.pay.api.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pay.api.R
import com.pay.api.databinding.PayFragmentResultBinding
import com.pay.api.view.RightsItemView
import com.daltavia.core.uikit.containers.BaseFragment
import app.member.common.store.rights.VipRightsProvider
import app.util7.ScreenUtils as DensityUtils
import app.router.config.Router

class PayResultFragment : BaseFragment() {

    /**
     * Never cleared, so a later onCreateView returns the same root view instead of inflating
     * again.
     */
    var binding: PayFragmentResultBinding? = null

    /**
     * Stays false unless setVip runs first, in which case the plain vip rights list is shown.
     */
    private var vip = false

    private fun initListener() {
        binding?.run {
            ivBack.setOnClickListener(ClickNoOpListenerA)
            btnPayClose.setOnClickListener(ClickNoOpListenerB)
            btnPayService.setOnClickListener(CustomerServiceClickListener)
        }
    }

    private fun initView() {
        if (vip) {
            showCongratulateView()
        } else {
            addRightsItems()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This guard stops rights items from being added twice when the view is created again.
        if (binding == null) {
            binding = PayFragmentResultBinding.inflate(inflater, container, false)
            // Runs before initView so that any injected vip flag is set when the layout branch is
            // chosen.
            Router.inject(this)
            initView()
            initListener()
        }
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Resets the status bar to white on every resume, not only the first.
        setStatusColor(Color.parseColor("#FFFFFF"))
    }

    private fun addRightsItems() {
        for (bean in VipRightsProvider.vipRights()) {
            val rightsItemView = RightsItemView(requireContext())
            rightsItemView.bind(bean.rightImg, bean.rightTitle, bean.rightDes)
            binding?.layoutRights?.addView(rightsItemView)
        }
    }

    private fun showCongratulateView() {
        binding?.ivBg?.setImageResource(R.drawable.pay_icon_vip_congratulate)
        binding?.tvContent?.text = "获得了会员权益"
        val colors = intArrayOf(
            Color.parseColor("#35DCC5"), Color.parseColor("#F376FF")
        )
        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        // A 26 dp radius is converted to pixels, giving the button rounded ends.
        gd.cornerRadius = DensityUtils.dp2px(26).toFloat()
        binding?.btnPayClose?.background = gd


        // The svip rights go into the same container that the non-vip branch uses for vip rights.
        for (bean in VipRightsProvider.svipRights()) {
            val rightsItemView = RightsItemView(requireContext())
            rightsItemView.bind(bean.rightImg, bean.rightTitle, bean.rightDes)
            binding?.layoutRights?.addView(rightsItemView)
        }
    }


    fun setVip(vip: Boolean) {
        this.vip = vip
    }
}
