/*
 * Drives the withdrawal page: it shows a payout account card, the amount, a real-name row and an
 * agreement checkbox, and lets the user submit. A WithdrawFlowPresenter built with the view is
 * asked for an amount preview during setup. Its answer comes back through showWithDrawInfo, which
 * stores the bean that the card clicks, the submit check and the event handler all share. BankInfo
 * events delivered on the main thread patch that stored bean after the user binds an account on
 * another page. Submitting sends the amount from setMoney to the presenter, and a successful
 * onWithDrawFinish shows a toast and leaves the page.
 */
package com.cydanix.feature.member.member_wallet.fragment

import java.lang.ref.WeakReference
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentWithDrawBinding
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView.Href as HrefItem

import app.config6.ConfigManager
import events.BankInfo
import wallet.bank.contract.WithdrawFlowView
import wallet.bank.contract.WithdrawView
import wallet.bank.WithdrawFlowPresenter
import wallet.upload.UploadCardHelper
import app.common.util.isNullish
import app.event.bus.EventBusProxy
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.session.AuthSession
import app.dranolor.dialog.NavigatorHolder
import router.Router
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class WithDrawFragment : BaseFragment(), WithdrawFlowView {
    private var mPresenter: WithdrawView? = null
    private var mBinding: MemberWalletFragmentWithDrawBinding? = null
    /**
     * Set on the first resume so the session observer is registered only once for the fragment's
     * life.
     */
    private var memberObserved = false
    /**
     * Latest preview from the presenter. It stays null until showWithDrawInfo runs and is read by
     * the card clicks and the enable check.
     */
    private var mWithDrawInfo: WithDrawPreviewBean? = null

    /**
     * Sent to the presenter once at view setup and again on each submit, so setMoney must run
     * before the view is built for the preview to use it.
     */
    internal var money: Long? = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this)
        EventBusProxy.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so the presenter and listeners are built
        // once and a returning view reuses the same layout.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentWithDrawBinding.inflate(inflater, container, false)
            mPresenter = WithdrawFlowPresenter(this)

            initView()
        }

        return mBinding?.root
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle("提现")?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigatorHolder.popBack()
            }

        })
        mBinding?.titleBar?.middleTxt?.paint?.isFakeBoldText = true

        mBinding?.secondCard?.setOnClickListener {
            Router.buildRoute("/member/bind_bank")
                .addParameter("bank_account", mWithDrawInfo?.bank_account)
                .addParameter("phone_number", mWithDrawInfo?.bank_phone)
                .build()
        }

        mBinding?.firstCard?.setOnClickListener {
            Router.buildRoute("/member/bind_alipay")
                .addParameter("alipay_account", mWithDrawInfo?.bank_account)
                .build()
        }

        // Uses the configured withdrawal tip unless isNullish reports it empty, in which case a
        // built-in note on minimum amounts is shown.
        val hintText = isNullish((ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.coin_config?.wallet_withdraw_tips_descrip).let {
            if (it) "注：首次提现最低2元，第2次最低10元，3次及以上最低50元" else (ConfigManager.moduleConfigHolder.get() as AppConfiguration?)?.coin_config?.wallet_withdraw_tips_descrip
        }
        mBinding?.hintText?.text = hintText

        // Toggling the agreement re-runs the enable check against the stored preview.
        mBinding?.agreeCheckBox?.setOnCheckedChangeListener { _, _ ->
            checkButtonEnabled(mWithDrawInfo)
        }
        mBinding?.submitButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mPresenter?.showWithdrawAccount(getMoney(), null)
            }

        })

        // Requests the preview for the current amount; the result arrives through
        // showWithDrawInfo.
        mPresenter?.showWithdrawAmount(money)

        showPrivacyList()
        updateRealNameView()
    }

    private fun showPrivacyList() {
        // Equal items would collapse in this set, and the placeholder count below follows the
        // set's size, so the template and items stay matched.
        val hrefItems = mutableSetOf(
            HrefItem(
                name = "《${AppGlobals.getAppName()}钱包用户协议》",
                link = if (AppGlobals.isTestEnabled()) "https://h5-test.app.example/webview/page/social/view/user_wallet_agreement/index.html" else "https://h5.app.example/webview/page/social/view/user_wallet_agreement/index.html"
            ), HrefItem(name = "《服务协议》", link = "")
        )

        // 每个协议链接对应模板中的一个 {} 占位符
        val str = buildString {
            hrefItems.forEach { _ ->
                append("{}")
            }
        }
        mBinding?.agreementText?.setTemplate("我已阅读理解并同意$str", *hrefItems.toTypedArray())
        mBinding?.agreementText?.setOnHrefClickListener(PrivacyLinkClickHandler)
    }

    private object PrivacyLinkClickHandler : (HrefItem) -> Unit {
        override fun invoke(it: HrefItem) {
            // The wallet agreement has an https link and opens in the webview route. The service
            // agreement, whose link is empty, opens the privacy list page instead.
            if (it.link.startsWith("https://"))
                Router.buildRoute("/webview").addParameter("url", it.link).build()
            else
                Router.buildRoute("/member/privacy_list").build()
        }
    }

    /**
     * 更新用户实名信息
     */
    private fun updateRealNameView() {
        mBinding?.run {
            // 如果已实名
            if (AuthSession.store.getUserInfo().real_status == 1) {
                thirdIcon.visibility = View.GONE
                fifthValue.visibility = View.GONE
                // The name arrives later through a callback and fills thirdValue; a null name
                // becomes empty text.
                AuthSession.store.fetchRealName {
                    // 设置已有的名字
                    thirdValue.text = it ?: ""
                }
            } else {
                // When the user is not verified, the row shows its icon and an underlined link
                // that starts the auth flow.
                thirdIcon.visibility = View.VISIBLE
                fifthValue.visibility = View.VISIBLE
                fifthValue.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                fifthValue.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.navigate2("/auth/start?scene=RPBioOnly")
                    }

                })
            }
        }
    }

    /**
     * Submit is enabled only when the preview has a non-nullish account and the agreement box is
     * checked; a null bean disables it.
     */
    private fun checkButtonEnabled(bean: WithDrawPreviewBean?) {
        val condition1 = !bean?.bank_account.isNullish()
        val condition2 = mBinding?.agreeCheckBox?.isChecked ?: false
        mBinding?.submitButton?.isEnabled = condition1 && condition2
    }

    fun setMoney(money: Long?) {
        this.money = money
    }

    fun getMoney(): Long? {
        return this.money
    }

    private fun getFormatBankAccount(bank_account: String): String {
        // The length test runs on the raw input, so inputs of four characters or fewer, spaces
        // included, come back unchanged.
        if (bank_account.length > 4) {
            val account = bank_account.trim().replace(" ", "")
            val length = account.length
            var result = ""
            // 每四位数字后插入一个空格
            for (i in 0 until length) {
                result += account[i]
                if ((i + 1) % 4 == 0) {
                    result += " "
                }
            }
            // When the length is a multiple of four, the loop leaves a trailing space that is cut
            // here. For example, "12345678" becomes "1234 5678" and "123456" becomes "1234 56".
            if (result.endsWith(" ")) {
                result = result.substring(0, result.length - 1)
            }
            return result
        }
        return bank_account
    }

    override fun onWithDrawFinish(success: Boolean) {
        if (success) {
            ToastUtils.showToast("已提现，预计1-2个工作日会到账")
            // A failure changes nothing here. On success the page pops only while the app is in
            // the foreground.
            if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    override fun showUploadCardDialog(error: ApiResult) {
        UploadCardHelper.showUploadHint(context, error)
    }

    override fun proceedWithDrawCheck() {

    }

    override fun showSignAgreementDialog() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithDrawInfoChanged(bankInfo: BankInfo) {
        // If no preview is stored yet, these writes are skipped and showWithDrawInfo(null) shows
        // both cards with no account text.
        mWithDrawInfo?.bank_type = bankInfo.bankType
        mWithDrawInfo?.bank_account = bankInfo.bankAccount
        mWithDrawInfo?.bank_phone = bankInfo.bankPhone

        showWithDrawInfo(mWithDrawInfo)
    }

    override fun showWithDrawInfo(bean: WithDrawPreviewBean?) {
        this.mWithDrawInfo = bean

        // Both cards are hidden first so that only the one matching bank_type shows. Any other
        // type, including null, shows both so the user can choose.
        mBinding?.firstCard?.visibility = View.GONE
        mBinding?.secondCard?.visibility = View.GONE
        if (mWithDrawInfo?.bank_type == "alipay") {
            mBinding?.firstCard?.visibility = View.VISIBLE
            // The label asks the user to add an account when none is bound.
            mBinding?.firstLabel?.text = if (!bean?.bank_account.isNullish()) getFormatBankAccount(bean?.bank_account ?: "") else "去添加"
        } else if (bean?.bank_type == "bank") {
            mBinding?.secondCard?.visibility = View.VISIBLE
            mBinding?.thirdLabel?.text = if (!bean.bank_account.isNullish()) getFormatBankAccount(bean.bank_account ?: "") else "去添加"
        } else {
            mBinding?.firstCard?.visibility = View.VISIBLE
            mBinding?.secondCard?.visibility = View.VISIBLE
        }

        // Amounts are divided by 100 and printed with two decimals: money 12345 becomes "123.45元",
        // and a null bean shows "0.00元".
        mBinding?.fourthValue?.text = String.format("%.2f",
            (bean?.money ?: 0).toFloat()
                .div(100))
            .toString() + "元"
        mBinding?.firstValue?.text = "预计到账金额： " + String.format("%.2f",
            (bean?.real_money ?: 0).toFloat()
                .div(100)) + "元"

        // Re-checked here because a new or patched account can change whether submit is allowed.
        checkButtonEnabled(bean)
    }

    override fun onResume() {
        super.onResume()
        // One observer for the page's life redraws the real-name row whenever the session
        // reports a status change; a later resume redraws it itself.
        if (memberObserved) {
            // On later resumes the row is redrawn directly so it picks up changes made on the auth
            // page.
            updateRealNameView()
            return
        }
        memberObserved = true
        val fragmentRef = WeakReference(this)
        AuthSession.store.observeMember { fragmentRef.get()?.updateRealNameView() }
    }
}
