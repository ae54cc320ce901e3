/*
 * Shows the user's withdrawable balance and starts a withdrawal to WeChat or Alipay, or a detail
 * check before a new withdrawal flow. Router.inject in onCreate fills withDrawheckResultBean, and
 * onCreateView then inflates the binding, creates a WithdrawPresenter with this fragment as its
 * callback and runs initView once. Button taps call the presenter. Its answers come back through
 * onWithDrawFinish and onWithDrawInfoChecked, which navigate, store a flag or show toasts and
 * dialogs. All amounts are treated as hundredths of a yuan and are divided by 100 for display.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.member.member_wallet.R
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentAlipayWithDrawBinding
import com.cydanix.feature.member.member_wallet.dialog.FaceVerifyExplainDialog
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import wallet.bank.contract.WithdrawActions
import wallet.bank.contract.WithdrawCallback
import app.dranolor.dialog.NavigatorHolder
import wallet.bank.WithdrawPresenter
import router.Router
import app.storage2.StorageManager
import wallet.upload.UploadCardHelper

class AlipayWithDrawFragment : BaseFragment(), WithdrawCallback {

    /**
     * Kept for the fragment's whole life, so a recreated view reuses the same binding and its
     * listeners.
     */
    private var mBinding: MemberWalletFragmentAlipayWithDrawBinding? = null

    /**
     * Set together with the binding in onCreateView; before that, calls through it do nothing.
     */
    private var mPresenter: WithdrawActions? = null

    /**
     * Written by the injection class from the "withdraw_check_result" route parameter; it stays
     * null when the route carries none.
     */
    var withDrawheckResultBean: WithDrawCheckResultBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because initView reads withDrawheckResultBean only once.
        Router.inject(this)
    }

    private fun initView() {
        val binding = mBinding ?: return
        binding.titleBar?.setMiddleTitle(getString(R.string.walk_acct_withdraw_title))?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    NavigatorHolder.popBack()
                }
            })
        binding.titleBar?.titleLayout?.setBackgroundColor(Color.parseColor("#F7F7F7"))
        // A missing configuration or switch counts as off, which hides the WeChat button.
        val confBean = ConfigManager.configurationHolder.get() as AppConfiguration?
        val isOpen = confBean?.tt_ab_switch?.ab_weixin_withdraw_switch ?: false
        binding.submitButton?.visibility = if (isOpen) View.VISIBLE else View.GONE
        binding.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // submitButton is the WeChat path and is shown only when the switch is on.
                startWithDraw("weixin")
            }
        })

        binding.primaryButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                startWithDraw("alipay")
            }
        })

        binding.secondaryButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Sends the bean's money field, not availableWithDrawMoney; a passing check opens
                // /member/withdraw/new with the same value.
                mPresenter?.checkWithdrawInfo(withDrawheckResultBean?.money)
            }
        })

        // For example, 1234 shows "12.34", and a null bean shows "0.00".
        val money = withDrawheckResultBean?.availableWithDrawMoney ?: 0L
        binding.labelText?.text = String.format("%.2f", money.toFloat() / 100)
        // Long division drops the fraction: the default 1000 shows "10元", and 1050 also shows
        // "10元".
        val maxMoney = withDrawheckResultBean?.max_money ?: 1000L
        binding.amountText?.text =
            "非实名最高可提现" + maxMoney.div(100) + "元"
    }

    private fun startWithDraw(type: String) {
        val money = withDrawheckResultBean?.availableWithDrawMoney ?: 0L
        // With min_money 500 and 300 available, it toasts "满5.0元可提现", since 500 / 100f prints as
        // 5.0. A null min_money counts as 0, so no minimum applies.
        if (money < (withDrawheckResultBean?.min_money ?: 0L)) {
            ToastUtils.showToast("满" + ((withDrawheckResultBean?.min_money
                ?: 0L).div(100f)).toString() + "元可提现")
            return
        }

        // Only the exact string "weixin" takes the WeChat route; any other type goes to Alipay.
        if (type == "weixin") {
            mPresenter?.withdrawByWeChat(money)
        } else {
            mPresenter?.withdrawByAlipay(money)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Guards against rebuilding the presenter and listeners when the view is recreated.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentAlipayWithDrawBinding.inflate(inflater, container, false)
            mPresenter = WithdrawPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // WithdrawCallback
    override fun showUploadCardDialog(result: ApiResult) {
        UploadCardHelper.showUploadHint(context, result)
    }

    /**
     * 提现处理结束
     *
     * @param b 是否提现成功
     * @param money 提现金额
     * @param type 提现方式（weixin 或 alipay）
     */
    override fun onWithDrawFinish(b: Boolean, money: Long?, type: String) {
        // A WeChat success pops the page only while the app is in the foreground; otherwise the
        // page stays open.
        if (b) {
            if (type == "weixin") {
                if (!AppGlobals.isForeground()) return
                NavigatorHolder.popBack()
            } else {
                val storageClient = StorageManager.defaultStorage
                // Records the Alipay success in default storage before the success page opens.
                storageClient.put("alipay_has_withdraw_success", true)

                // Opens the success page with the withdrawn amount as "money"; it may be null when
                // the presenter reports none.
                Router.buildRoute("/member/alipay_withdraw_success")
                    .addParameter("money", money)
                    .build()
            }
        } else {
            ToastUtils.showToast("提现失败")
        }
    }

    override fun onWithDrawInfoChecked(
        z: Boolean,
        bean: WithDrawPreviewBean,
        result: ApiResult
    ) {
        if (z) {
            Router.buildRoute("/member/withdraw/new")
                .addParameter("money", withDrawheckResultBean?.money)
                .build()
        } else {
            // Failure codes pick the reaction: -1 opens the agreement web page, with the test or
            // live URL chosen by AppGlobals.isTestEnabled. 3366 asks for registration, 8015 asks
            // for face verification, and any other code shows a generic toast.
            if (result?.code == -1) {
                val url = if (AppGlobals.isTestEnabled()) {
                    "https://h5-test.app.example/webview/page/social/view/service_agreement/index.html"
                } else {
                    "https://h5.app.example/webview/page/social/view/service_agreement/index.html"
                }
                Router.buildRoute("/webview")
                    .addParameter("url", url)
                    .build()
            } else if (result?.code == 3366) {
                ToastUtils.showToast("请先进行安心登记")
            } else if (result?.code == 8015) {
                // 需先进行人脸认证
                val dialog = FaceVerifyExplainDialog()
                dialog.setOnConfirmListener {
                    // The auth route is built only when the user confirms, from the failing
                    // result's scene and source, joined into the query string as they are.
                    Router.navigate2("/auth/start?scene=" + result.scene + "&source=" + result.source)
                }
                NavigatorHolder.showDialog(dialog)
            } else {
                ToastUtils.showToast("获取提现详情失败")
            }
        }
    }
}
