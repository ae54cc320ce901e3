/*
 * Shows the amount that reached Alipay after a successful withdrawal and returns past the withdraw
 * page. Router.inject in onCreate fills money before the view is built. The title bar's back
 * arrow, the action button and the system back action all call NavigatorHolder.popBackStack with
 * the simple name of AlipayWithDrawFragment.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentAlipayWithDrawSuccessBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.dranolor.dialog.NavigatorHolder
import router.Router

class AlipayWithDrawSuccessFragment : BaseFragment() {

    private var mBinding: MemberWalletFragmentAlipayWithDrawSuccessBinding? = null

    /**
     * In hundredths of a yuan, like the withdraw page's amounts; it stays 0 when nothing is
     * injected.
     */
    var money: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    private fun initView() {
        // Registered before the binding check, so the back action is set even when no binding
        // exists.
        setOnBackListener(BackToWithDrawAction.BACK_TO_WITHDRAW)
        val binding = mBinding ?: return
        binding.titleBar?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // simpleName is null only for anonymous classes, so this check passes for
                    // AlipayWithDrawFragment.
                    val removeFragment = AlipayWithDrawFragment::class.simpleName
                    if (removeFragment != null) {
                        NavigatorHolder.popBackStack(removeFragment)
                    }
                }
            })
        binding.titleBar?.titleLayout?.setBackgroundColor(Color.parseColor("#F7F7F7"))
        binding.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                val removeFragment = AlipayWithDrawFragment::class.simpleName
                if (removeFragment != null) {
                    NavigatorHolder.popBackStack(removeFragment)
                }
            }
        })

        binding.messageText?.apply {
            // For example, 5000 shows "50.00元已到账支付宝", and a null money shows "0.00".
            val money = money?.toFloat()?.div(100) ?: 0f
            text = String.format("%.2f", money) + "元已到账支付宝"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs only on the first inflation, so listeners and the back action are set
        // once.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentAlipayWithDrawSuccessBinding.inflate(
                inflater,
                container,
                false
            )
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // 返回时回到提现页之前的页面
    private class BackToWithDrawAction : () -> Unit {
        companion object {
            /**
             * One shared instance serves as the back listener for every instance of this fragment.
             */
            val BACK_TO_WITHDRAW = BackToWithDrawAction()
        }

        /**
         * Does the same pop as the back arrow and the action button.
         */
        override fun invoke() {
            val removeFragment = AlipayWithDrawFragment::class.simpleName
            if (removeFragment != null) {
                NavigatorHolder.popBackStack(removeFragment)
            }
        }
    }

}
