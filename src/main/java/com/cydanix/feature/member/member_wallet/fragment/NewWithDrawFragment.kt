/*
 * Drives a withdrawal screen: it shows one account row per account kind ("alipay" and "bank"), the
 * amount and the estimated arrival, a tip taken from config, an agreement checkbox and the
 * real-name status. A WithdrawFlowPresenter built over this view reports data back through the
 * WithdrawFlowView callbacks. showWithDrawInfo stores the preview bean, and every click handler
 * later reads and changes that bean in place. Tapping the submit text starts the presenter flow;
 * proceedWithDrawCheck then runs the monthly-limit check, which passes the amount and the default
 * account's type back to the presenter. BankInfo events from the event bus merge into the same
 * bean and redraw the page.
 */
package com.cydanix.feature.member.member_wallet.fragment

import java.lang.ref.WeakReference
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import wallet.FriendLiveManager
import app.router.config.RequestBuilder
import router.Router
import app.session.AuthSession
import com.cydanix.PriceFormatter
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.member.member_wallet.bean.WithDrawAccountBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentWithDrawNewBinding
import com.cydanix.feature.member.member_wallet.dialog.AddBankInfoDialog
import com.cydanix.feature.member.member_wallet.dialog.WithdrawSignAgreementDialog
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.view.UiKitHrefTextView
import org.greenrobot.eventbus.Subscribe
import events.BankInfo
import wallet.upload.UploadCardHelper
import wallet.bank.WithdrawFlowPresenter
import wallet.bank.contract.WithdrawFlowView
import wallet.bank.contract.WithdrawView
import org.greenrobot.eventbus.ThreadMode

class NewWithDrawFragment : BaseFragment(), WithdrawFlowView {

    /**
     * Kept across view re-creation: onCreateView inflates it only once, so the presenter and every
     * listener are also set up only once.
     */
    private var mBinding: MemberWalletFragmentWithDrawNewBinding? = null
    /**
     * Set on the first resume so that only one member observer is ever registered for this
     * fragment.
     */
    private var memberObserved = false
    /**
     * Compared directly with limit_amount and requested_amount in withDrawWithCheck, so it must be
     * in the same unit as those fields.
     */
    var money: Long? = 0L
    /**
     * The one shared copy of the preview data; the row clicks and the BankInfo handler change its
     * accounts in place and then redraw from it.
     */
    private var mWithDrawInfo: WithDrawPreviewBean? = null
    private var mPresenter: WithdrawView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseFragment>.onCreate(savedInstanceState)
        Router.inject2(this)
        // Registered in onCreate and unregistered in onDestroy, so the @Subscribe handler stays
        // live for the fragment's whole life, not just its view's.
        EventBusProxy.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        if (mBinding == null) {
            mBinding =
                MemberWalletFragmentWithDrawNewBinding.inflate(inflater, container, false)


            mPresenter = WithdrawFlowPresenter(this)
            initView()

        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // One observer for the page's life redraws the real-name section whenever the session
        // reports a status change; a later resume redraws it itself.
        if (memberObserved) {
            updateRealNameView()
            return
        }
        memberObserved = true
        // The observer is not removed in this class, so it holds the fragment only weakly; once
        // the fragment is collected, the callback does nothing.
        val fragmentRef = WeakReference(this)
        AuthSession.store.observeMember { fragmentRef.get()?.updateRealNameView() }
    }

    /**
     * The submit text is enabled only when some account has default set and the checkbox is
     * checked; the double negation equals hasBankAccount && agreement. A null bean or an empty
     * list gives disabled.
     */
    private fun checkButtonEnabled(bean: WithDrawPreviewBean?) {
        val hasBankAccount = bean?.let { it.accounts?.firstOrNull { d -> d.default } } != null
        val agreement = mBinding?.agreeCheckBox?.isChecked ?: false
        mBinding?.stateText?.apply {
            isEnabled = !(!hasBankAccount || !agreement)
        }
    }

    /**
     * Groups digits in fours, e.g. "6222021234567890" becomes "6222 0212 3456 7890". The length
     * check runs on the raw input before spaces are stripped, and inputs of four characters or
     * fewer, such as "1234", come back unchanged.
     */
    private fun getFormatBankAccount(bankAccount: String): String {

        return if (bankAccount.length > 4) {
            var newBankAccount = bankAccount.trim().replace(" ", "")
            var tempAccount = ""
            newBankAccount.forEachIndexed { index, c ->
                tempAccount += c
                if ((index + 1) % 4 == 0) {
                    tempAccount += " "
                }
            }
            // When the length is a multiple of four, the loop leaves a trailing space, which is
            // cut off here.
            if (tempAccount.endsWith(" ")) {
                // remove last " "
                tempAccount = tempAccount.substring(0, tempAccount.length - 1)
            }
            tempAccount
        } else {
            bankAccount
        }
    }

    private fun initView() {
        mBinding?.titleBar?.setBarBackgroundColor(android.R.color.transparent)
        mBinding?.titleBar?.setMiddleTitle("提现")?.setBottomDivideWithVisibility(View.GONE)
            ?.leftImg?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    NavigatorHolder.popBack()
                }
            })

        mBinding?.titleBar?.middleTxt?.paint?.setFakeBoldText(true)

        // Opens the bank dialog pre-filled with the existing "bank" account's number and phone, or
        // with nulls when there is no such account.
        mBinding?.textSeven?.setOnClickListener {
            val bankInfo = mWithDrawInfo?.let { it.accounts?.firstOrNull { d -> d.bank_type == "bank" } }
            val addBankInfoDialog = AddBankInfoDialog()
            addBankInfoDialog.setData(bankInfo?.bank_account, bankInfo?.bank_phone)
            NavigatorHolder.showDialog(addBankInfoDialog)

        }
        mBinding?.textEight?.setOnClickListener {
            val bankInfo = mWithDrawInfo?.let { it.accounts?.firstOrNull { d -> d.bank_type == "bank" } }
            val addBankInfoDialog = AddBankInfoDialog()
            addBankInfoDialog.setData(bankInfo?.bank_account, bankInfo?.bank_phone)
            NavigatorHolder.showDialog(addBankInfoDialog)
        }
        // With no bank account, opens an empty dialog. With one that is not the default, makes it
        // the only default and redraws. If it is already the default, nothing happens.
        mBinding?.rowEight?.setOnClickListener {
            val bankInfo = mWithDrawInfo?.let { it.accounts?.firstOrNull { d -> d.bank_type == "bank" } }
            // 1. 没有填写银行信息, 弹出填写银行信息弹窗
            if (bankInfo == null) {
                val addBankInfoDialog = AddBankInfoDialog()
                addBankInfoDialog.setData("", "")
                NavigatorHolder.showDialog(addBankInfoDialog)
            } else if (!bankInfo.default){
                // 2. 银行信息已填写但没有选中, 那么选中
                // 3. 将之前选中的置为未选中
                mWithDrawInfo?.accounts?.forEach {
                    it.default = false
                }
                bankInfo.default = true
                showWithDrawInfo(mWithDrawInfo)
            }
        }
        // Opens the binding route and passes the current "alipay" account number, or null when
        // none exists.
        mBinding?.textTwo?.setOnClickListener {
            val alipayInfo = mWithDrawInfo?.let { it.accounts?.firstOrNull { d -> d.bank_type == "alipay" } }
            RequestBuilder.create(
                Router.buildRoute("/member/bind_alipay"),
                "alipay_account",
                alipayInfo?.bank_account
            ).build()
        }
        mBinding?.textThree?.setOnClickListener {
            val alipayInfo = mWithDrawInfo?.let { it.accounts?.firstOrNull { d -> d.bank_type == "alipay" } }
            RequestBuilder.create(
                Router.buildRoute("/member/bind_alipay"),
                "alipay_account",
                alipayInfo?.bank_account
            ).build()
        }
        // Same three cases as the bank row: no account opens the binding route empty, a
        // non-default account becomes the sole default, and an existing default is left alone.
        mBinding?.rowThree?.setOnClickListener {
            val alipayInfo = mWithDrawInfo?.let { it.accounts?.firstOrNull { d -> d.bank_type == "alipay" } }
            if (alipayInfo == null) {
                RequestBuilder.create(
                    Router.buildRoute("/member/bind_alipay"),
                    "alipay_account",
                    ""
                ).build()
            } else  if (!alipayInfo.default){
                // 2. 支付宝已填写但没有选中, 那么选中
                // 3. 将之前选中的置为未选中
                mWithDrawInfo?.accounts?.forEach {
                    it.default = false
                }
                alipayInfo.default = true
                showWithDrawInfo(mWithDrawInfo)
            }
        }

        // Uses the config tip text; when it is nullish, the built-in text below is shown instead.
        val wallet_withdraw_tips_descrip = (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.coin_config?.wallet_withdraw_tips_descrip
        mBinding?.textTwenty?.text =  if (wallet_withdraw_tips_descrip.isNullish())
                    "注：首次提现最低2元，第2次最低10元，3次及以上最低50元"
                else
                    (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.coin_config?.wallet_withdraw_tips_descrip

        // Checking or unchecking re-evaluates the submit state against the current bean.
        mBinding?.agreeCheckBox?.setOnCheckedChangeListener{_, _ ->
            checkButtonEnabled(mWithDrawInfo)
        }
        mBinding?.stateText?.setOnClickListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // Starts the presenter flow, which comes back through proceedWithDrawCheck;
                // NoDoubleClickListener filters quick repeat taps.
                mPresenter?.onWithdrawStart()
            }
        })
        // Hands the amount to the presenter during setup, before any preview data has arrived.
        mPresenter?.showWithdrawAmount(money)

        showPrivacyList()
        updateRealNameView()
    }
    private fun showPrivacyList(){
        // Each link gets one "{}" placeholder so the template and the vararg Href list line up;
        // with the single link here, the template ends in one "{}".
        val links = mutableSetOf<UiKitHrefTextView.Href>()

        links.add(
            UiKitHrefTextView.Href(
                "《钱包用户协议》",
                if (AppGlobals.isTestEnabled())
                    "https://h5-test.app.example/webview/page/social/view/user_wallet_agreement/index.html"
                else
                    "https://h5.app.example/webview/page/social/view/user_wallet_agreement/index.html"
            )
        )

        val value = StringBuilder()
        for (item in links) {
            value.append("{}")
        }

        mBinding?.hrefText?.setTemplate("我已阅读理解并同意$value", *links.toTypedArray())
        // Links starting with https open the webview route with that URL; any other link opens the
        // privacy list route.
        mBinding?.hrefText?.setOnHrefClickListener { linkItem ->
            if (linkItem.link.startsWith("https://")) {
                RequestBuilder.create(Router.buildRoute("/webview"), "url", linkItem.link)
                    .build()
            } else {
                Router.buildRoute("/member/privacy_list").build()
            }
        }

    }
    private fun updateRealNameView() {
        // Returns when no view exists, because the session observer can fire whenever the member
        // changes.
        val binding = mBinding ?: return
        // Status 1 hides the prompt and fills in the fetched name, with null shown as empty. Any
        // other status shows an underlined prompt that opens the auth route.
        if (AuthSession.store.getUserInfo().real_status == 1) {
            binding.iconFive.visibility = View.GONE
            binding.textNineteen.visibility = View.GONE
            AuthSession.store.fetchRealName { text ->
                binding.textSeventeen.text = text ?: ""
            }
        } else {
            binding.iconFive.visibility = View.VISIBLE
            binding.textNineteen.visibility = View.VISIBLE
            // Assigning flags replaces all paint flags with the underline flag alone.
            binding.textNineteen.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            binding.textNineteen.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    Router.navigate2("/auth/start?scene=RPBioOnly")
                }
            })
        }
    }

    // region 实现WithdrawFlowView接口

    override fun showUploadCardDialog(result: ApiResult) {
        // Passes the presenter's ApiResult and the current context to UploadCardHelper.
        UploadCardHelper.showUploadHint(context, result)
    }

    override fun onWithDrawFinish(succeed: Boolean) {
        // Only success is handled here: a toast is shown, and the page closes only while the app
        // is in the foreground.
        if (succeed) {
            ToastUtils.showText("已提现，预计1-2个工作日会到账")
            if (AppGlobals.isForeground()) {
                NavigatorHolder.popBack()
            }
        }
    }

    override fun showSignAgreementDialog() {
        // Confirming the agreement dialog continues the flow through onWithdrawEnd; the dialog is
        // shown in this fragment's child manager.
        val dialog = WithdrawSignAgreementDialog().setOnConfirmListener { mPresenter?.onWithdrawEnd() }
        NavigatorHolder.showDialog(dialog, childFragmentManager)
    }

    override fun proceedWithDrawCheck() {
        withDrawWithCheck()
    }

    override fun showWithDrawInfo(bean: WithDrawPreviewBean?) {
        // Replaces any earlier bean; the click handlers and the limit check all read this field
        // afterwards.
        mWithDrawInfo = bean
        mBinding?.rowThree?.visibility = View.VISIBLE
        mBinding?.rowEight?.visibility = View.VISIBLE
        val alipayInfo = bean?.let {  it.accounts?.firstOrNull { d -> d.bank_type == "alipay" }  }
        // A nullish account number shows the add prompt and hides the details. Otherwise the
        // formatted number is shown, and the frame and icon follow that account's default flag.
        if (alipayInfo?.bank_account.isNullish()) {
            mBinding?.rowFour?.visibility = View.GONE
            mBinding?.textTwo?.visibility = View.VISIBLE
            mBinding?.iconOne?.visibility = View.GONE
            mBinding?.firstFrame?.visibility = View.GONE
        } else {
            mBinding?.rowFour?.visibility = View.VISIBLE
            mBinding?.textTwo?.visibility = View.GONE
            mBinding?.iconOne?.visibility = View.GONE
            mBinding?.textFive?.text = alipayInfo?.bank_account?.let { getFormatBankAccount(it) } ?: ""
            mBinding?.firstFrame?.visibility = if(alipayInfo?.default == true) View.VISIBLE else View.GONE
            mBinding?.iconOne?.visibility = View.VISIBLE
            mBinding?.iconOne?.setImageResource(if(alipayInfo?.default == true) FriendLiveManager.CHECKED_ICON else FriendLiveManager.UNCHECKED_ICON)
        }
        val bankInfo = bean?.let {  it.accounts?.firstOrNull { d -> d.bank_type == "bank" }  }
        // Same layout logic for the "bank" account, using its own row, frame and icon.
        if (bankInfo?.bank_account.isNullish()) {
            mBinding?.rowNine?.visibility = View.GONE
            mBinding?.textSeven?.visibility = View.VISIBLE
            mBinding?.iconThree?.visibility = View.GONE
            mBinding?.secondFrame?.visibility = View.GONE
        } else {
            mBinding?.rowNine?.visibility = View.VISIBLE
            mBinding?.textSeven?.visibility = View.GONE
            mBinding?.iconThree?.visibility = View.GONE
            mBinding?.textTen?.text = bankInfo?.bank_account?.let { getFormatBankAccount(it) } ?: ""

            mBinding?.secondFrame?.visibility = if(bankInfo?.default == true) View.VISIBLE else View.GONE
            mBinding?.iconThree?.visibility = View.VISIBLE
            mBinding?.iconThree?.setImageResource(if(bankInfo?.default == true) FriendLiveManager.CHECKED_ICON else FriendLiveManager.UNCHECKED_ICON)
        }

        mBinding?.textEighteen?.let {
            // Amounts are in hundredths, e.g. money 1234 shows "12.34元"; String.format uses the
            // default locale for the decimal sign.
            val money = bean?.money ?: 0L
            it.text = "${String.format("%.2f", money.toFloat() / 100)}元"
        }
        val realMondy = bean?.real_money ?: 0L
        mBinding?.textSixteen?.let {
            it.text = "预计到账金额： ${String.format("%.2f", realMondy.toFloat() / 100)}元"
        }
        // Runs last so the button state matches the account defaults that were just drawn.
        checkButtonEnabled(mWithDrawInfo)
    }

    // endregion

    // region 提现

    private fun withDrawWithCheck() {
        // Missing fields count as 0, so either check below applies only when both the limit and
        // the earlier total are positive.
        val limit = mWithDrawInfo?.limit_amount ?: 0L
        val previous = mWithDrawInfo?.requested_amount ?: 0L
        val requestAmount = money ?: 0L
        // region 检查额度
        if (limit > 0 && previous > 0 && previous >= limit) {
            val limitValue = PriceFormatter.formatMoneyWithUnit(limit)
            val message = "每月提现限额$limitValue，你已达上限，请下个月再试"
            NavigatorHolder.showDialog(DialogFactory.createDialog {
                setTitle("限额提示")
                setMessage(message)
                setSingleButton("知道了") {
                }
            })
            return
        }
        // Example: limit 10000, previous 6000, request 5000 gives 11000 ≥ 10000, and the dialog
        // offers 4000. A request of 4000 also lands here, because the check uses ≥.
        if (limit > 0 && previous > 0 && previous + requestAmount >= limit) {
            val limitValue = PriceFormatter.formatMoneyWithUnit(limit)
            val tempAvailable = limit - previous
            val available = PriceFormatter.formatMoneyWithUnit(tempAvailable)
            val message = "每月提现限额$limitValue,你本次申请超限，是否提现$available"
            NavigatorHolder.showDialog(DialogFactory.createDialog {
                setTitle("提现提示")
                setMessage(message)
                setPositiveButton("确认") {
                    // Reads the type of the first default account at confirm time, so a change of
                    // selection after the dialog opens is picked up; it is null if no account is
                    // the default.
                    val bankType = mWithDrawInfo?.let { it.accounts?.firstOrNull { d -> d.default } }?.bank_type
                    mPresenter?.showWithdrawAccount(tempAvailable, bankType)
                }
                setNegativeButton("取消") {
                }
            })
            return
        }
        // endregion
        val bankType = mWithDrawInfo?.let { it.accounts?.firstOrNull { d -> d.default } }?.bank_type
        // Within the limit, the full amount goes to the presenter with the default account's type.
        mPresenter?.showWithdrawAccount(money, bankType)
    }

    // endregion

    // region Subscribe

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithDrawInfoChanged(result: BankInfo) {
        // A null or empty list is replaced by a new list holding only the reported account. If no
        // bean has arrived yet, the safe calls change nothing, and the redraw shows the add
        // prompts.
        if (mWithDrawInfo?.accounts.isNullOrEmpty()) {
            mWithDrawInfo?.accounts = ArrayList()
            mWithDrawInfo?.accounts?.add(
                WithDrawAccountBean().apply {
                    bank_type = result.bankType
                    bank_account = result.bankAccount
                    bank_phone = result.bankPhone
                }
            )
        } else  {
            // Matches on account type; the first account of that type gets the new number and
            // phone, and the default flag is left untouched. With no match, a new account is
            // appended.
            val hasChanged = mWithDrawInfo?.let { it.accounts?.firstOrNull { d -> d.bank_type == result.bankType } }
            if (hasChanged != null) {
                hasChanged.bank_type =  result.bankType
                hasChanged.bank_account = result.bankAccount
                hasChanged.bank_phone = result.bankPhone
            } else {
                mWithDrawInfo?.accounts?.add(
                    WithDrawAccountBean().apply {
                        bank_type = result.bankType
                        bank_account = result.bankAccount
                        bank_phone = result.bankPhone
                    }
                )
            }

        }
        // Redraws from the merged bean, which also recomputes the submit state.
        showWithDrawInfo(mWithDrawInfo)

    }
    // endregion
}
