/*
 * Shows the withdrawal screen: once the fragment first becomes visible, the presenter loads a cash
 * preview, and showCashPreview fills in the balance texts, the expected arrival amount and the
 * bound account. The account can also arrive through a bind event on the event bus. The fragment
 * registers for events in initViews and unregisters in onDestroy. A debounced button listener
 * checks the agreement box, the account and the arrival amount before it asks the presenter to
 * withdraw. Every withdraw result, even a null one, triggers a fresh preview load, so the shown
 * amounts follow the server.
 */
package cn.com.elradex.mine.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.elradex.mine.commom.base.MineBaseFragment
import cn.com.elradex.mine.commom.bean.MineCrashPreviewBean
import cn.com.elradex.mine.setting.databinding.FragmentMineCarryCashBinding
import com.daltavia.core.common.api.ApiResult
import feature.app.client.mine.common.event.BindAlipayEvent
import feature.app.client.mine.common.util.MoneyFormatter
import feature.app.client.mine.common.util.ToastUtil
import feature.app.client.mine.setting.contract.CarryCashPresenter
import feature.app.client.mine.setting.contract.CarryCashView
import feature.app.client.mine.setting.model.CarryCashModel
import feature.app.client.mine.setting.presenter.CarryCashPresenterImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.StringUtils
import app.common3.AppGlobals
import app.event.bus.EventBusProxy as EventBusHelper
import core.app.common.base.navigation.AnalyticsUtil
import app.router.config.Router
import app.view.click.DebouncedClickListener
/**
 * 提现页面
 */
class MineCarryCashFragment : MineBaseFragment<FragmentMineCarryCashBinding>(), CarryCashView {

    // 绑定支付宝账号
    var alipayAccount: String = ""
        /**
         * Only showCashPreview and bindAlipaySuccessEvent write this field, and both skip empty
         * values, so a known account is never replaced by an empty one.
         */
        private set

    // 预计到账金额
    var arrivalMoney = 0
        /**
         * Stays 0 until a preview with money_arrival arrives, so a withdraw tap before then is
         * stopped by the under-20 check.
         */
        private set

    /**
     * The presenter is built with the fragment itself as its view, so its callbacks land in
     * showCashPreview, onWithdrawResult and setLoading.
     */
    val presenter: CarryCashPresenter = CarryCashPresenterImpl(this, CarryCashModel())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineCarryCashBinding {
        return FragmentMineCarryCashBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding?.run {
            // This pairs with the unregister in onDestroy, so bind events reach the fragment while
            // it exists.
            EventBusHelper.register(this@MineCarryCashFragment)

            toolbarBinding.tvTitle.text = "提现"
            toolbarBinding.tvTitleRight.text = "提现记录"
            ToastUtil.setVisible(toolbarBinding.tvTitleRight)
        }
    }

    override fun initData() {
        binding?.run {
            toolbarBinding.ivBack.setOnClickListener(CarryCashCloseClickListener)
            toolbarBinding.tvTitleRight.setOnClickListener(BillDetailClickListener)
            cashAgreementText.setOnClickListener(WebViewClickListener)
            alipayView.setOnClickListener {
                // The account is read at click time, so the bind screen gets whatever value the
                // preview or the last bind event set.
                AnalyticsUtil.openFragment(MineBindingAlipayFragment.create(alipayAccount))
            }
            carryCashButton.setOnClickListener(WithdrawClickListener(this, this@MineCarryCashFragment))
        }
    }

    override fun onFirstVisible() {
        // Loading on first visibility, not in initData, means the first preview request is sent
        // only when the page is shown.
        presenter.loadCashPreview()
    }

    override fun showCashPreview(bean: MineCrashPreviewBean?) {
        bean?.run {
            // The same money value fills both the cash text and the all-cash text, so the two
            // always match after a load.
            money?.toInt()?.let {
                binding?.run {
                    cashValueText?.text = "¥${MoneyFormatter.format(it)}"
                    allCashValueText?.text = "¥${MoneyFormatter.format(it)}"
                }
            }

            money_arrival?.toInt()?.let {
                arrivalMoney = it
                binding?.realValueText?.text = "预计到账金额 ¥${MoneyFormatter.format(it)}"
            }

            processing_money?.toInt()?.let {
                binding?.auditValueText?.text = "¥${MoneyFormatter.format(it)}"
            }

            // An empty alipay_login keeps an account already set, for example one that came from a
            // bind event.
            if (!StringUtils.isEmpty(alipay_login)) {
                alipayAccount = alipay_login ?: ""
            }
        }
    }

    override fun onWithdrawResult(result: ApiResult?) {
        result?.let { apiResult ->
            if (!StringUtils.isEmpty(apiResult.result)) {
                apiResult.result?.let { result ->
                    ToastUtil.showToast(result)
                }
            }
        }
        // This reload runs even when the result is null.
        presenter.loadCashPreview()
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingView?.show()
        } else {
            binding?.loadingView?.hide()
        }
    }

    /**
     * MAIN delivery writes the account on the main thread, the same thread on which the withdraw
     * listener reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindAlipaySuccessEvent(event: BindAlipayEvent) {
        if (!StringUtils.isEmpty(event.alipayAccount)) {
            alipayAccount = event.alipayAccount ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        if (binding != null) {
            binding = null
        }
    }

    class WithdrawClickListener(private val binding: FragmentMineCarryCashBinding, private val fragment: MineCarryCashFragment) : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            // Checks run in order: agreement, then account, then amount. With the box checked and
            // an account set, an arrivalMoney of 19 shows the minimum toast, while 20 goes to
            // presenter.withdraw().
            if (binding.agreementCheckBox.isChecked) {
                when {
                    StringUtils.isEmpty(fragment.alipayAccount) -> ToastUtil.showToast("请填写支付宝信息")    //用户没有支付宝信息
                    fragment.arrivalMoney < 20 -> ToastUtil.showToast("单笔低于20元不能执行此操作")    //提现金额小于20
                    else -> fragment.presenter.withdraw()
                }
            } else {
                //没有选择协议
                ToastUtil.showToast("请先同意ForU钱包协议")
            }
        }
    }

    companion object {
        fun newInstance() = MineCarryCashFragment()
    }

    object CarryCashCloseClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.popBack()
        }
    }

    object BillDetailClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            AnalyticsUtil.openFragment(MineBillDetailFragment.create())
        }
    }

    object WebViewClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // AppGlobals.isTestEnabled() selects between the test and the production agreement
            // page, which opens in the routed webview.
            Router.build("/webview").apply { withParam("url", if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/user_wallet_agreement/index.html" else "https://h5.app.example/webview/page/social/view/user_wallet_agreement/index.html") }.navigate()
        }
    }
}
