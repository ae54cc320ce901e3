/*
 * Shows a member's wallet screen: balances and score totals, plus entry points to bill detail,
 * withdrawal, coin exchange, help dialogs and several web pages. The fragment acts as the
 * WalletView for a WalletPresenter it creates with itself. On each resume it asks the presenter to
 * load member info and bill info, and the showMemberInfo and showBillsInfo callbacks fill in the
 * views. Those callbacks also store the member and bill, and the click handlers read them later.
 * Dialog texts and web page URLs come from the AppConfiguration held by ConfigManager, with
 * built-in default text when a description is null or empty.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import app.config6.ConfigManager
import callback.RouterCallback
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.config.bean.AnchorSettlementSet
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.CoinConfig
import com.cydanix.feature.config.bean.CydaNixABSwitch
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentMyWalletBinding
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import app.common3.AppGlobals
import app.common3.ToastUtils
import wallet.bank.contract.WalletView
import app.image2.ImageLoader
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import parameter.ParameterType
import wallet.bank.WalletPresenter
import resources.R
import router.Router
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import app.session.AuthSession

/**
 * mCurrentMember and mBillsInfo stay null until the view callbacks run, so a click before loading
 * finishes sees a null balance and a member who is not a group member.
 */
class MyWalletFragment : BaseFragment(true), WalletView{
    private var mBinding: MemberWalletFragmentMyWalletBinding? = null
    private var mPresenter: WalletPresenter? = null
    private var mCurrentMember: Member? = null
    /**
     * Public so the creator can set it; it is passed unchanged to both loads in onResume and to
     * the reload after an exchange, and stays null if never set.
     */
    var mMemberId: String? = null
    private var mBillsInfo: BillBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.register(this);
        NetPageUtil.observePage(this, "my_wallet_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once per fragment instance, so the presenter and every
        // click listener are also created only once. A view rebuilt later (for example after
        // returning from the back stack) reuses the same root view instead of inflating a new one.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentMyWalletBinding.inflate(inflater, container, false)
            mPresenter = WalletPresenter(this)
            initView()
        }
        return mBinding?.getRoot()
    }

    private fun initView() {
        val context = getContext()
        if (context != null) {
            // Pushes the card container down by the status bar height; the step is skipped when
            // there is no context or the layout params are not MarginLayoutParams.
            val layoutParams =
                mBinding?.cardContainer?.getLayoutParams() as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context)
            }
        }
        mBinding?.giftIcon?.setOnClickListener {
            NavigatorHolder.popBack()
        }
        mBinding?.timeText?.setOnClickListener {
            Router.buildRoute("/member/bill_detail").build()
        }
        mBinding?.statusText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Group members first go through the check route, and its callback result decides
                // the path. Only canWithdrawWechat == true opens the alipay withdraw route with
                // the whole result passed as a Serializable. A false or null result falls back to
                // the same preview check that other members get.
                if (mCurrentMember?.isGroupMember() == true) {
                    (Router.buildRoute("/wallet/check_first").build() as RouterCallback<WithDrawCheckResultBean?>)
                        .setCallback { result: WithDrawCheckResultBean? ->
                            if (result?.canWithdrawWechat == true) {
                                Router.buildRoute("/member/alipay_withdraw")
                                    .withParameter(
                                        "withdraw_check_result",
                                        result,
                                        ParameterType.SERIALIZABLE
                                    )
                                    .build()
                            } else {
                                // The balance is null if bill info has not arrived yet; the
                                // presenter receives it as is.
                                mPresenter?.checkWithdrawPreview(mBillsInfo?.balance)
                            }
                        }
                } else {
                    mPresenter?.checkWithdrawPreview(mBillsInfo?.balance)
                }
            }
        })
        mBinding?.expenseText?.setOnClickListener {
            // This handler reads the configuration again on every click, so a changed description
            // is picked up without recreating the view.
            val appConfiguration: AppConfiguration? =
                ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
            val coinConfig: CoinConfig? = appConfiguration?.coin_config
            val content: String? = coinConfig?.wallet_withdraw_balance_descrip
            // A null or empty wallet_withdraw_balance_descrip selects the built-in rules text;
            // otherwise the configured text is fetched again and shown.
            val message: String? =
                if (content.isNullOrEmpty()) "1、平台支持每日提现 \n2、首次提现最低2元，第二次提现最低10元，>=3次提现最低50元"
                else (ConfigManager.getModuleConfigHolder()
                    .get() as AppConfiguration?)?.coin_config?.wallet_withdraw_balance_descrip
            NavigatorHolder.navigateTo(
                DialogFactory.createDialog {
                    setTitle("可提现金额（元/税前）")
                    setMessage(message ?: "")
                    setOutsideCancelable(true)
                    setTitleRes(R.drawable.member_tip_loading)
                    setIconRes(32.dpToPx())
                    setCancelable(true)
                })
        }
        // Unlike the withdraw help text, this text and the score text below are read once when the
        // view is built, so the dialogs keep showing what the configuration held at that moment.
        val appConfiguration: AppConfiguration? = ConfigManager.getModuleConfigHolder()
            .get() as AppConfiguration?
        val coinConfig: CoinConfig? = appConfiguration?.coin_config
        val content: String? = coinConfig?.wallet_unsettled_balance_descrip
        val finalContent: String? =
            if (content.isNullOrEmpty()) "礼物收益在通过审核（24小时）之后计入"
            else (ConfigManager.getModuleConfigHolder()
                .get() as AppConfiguration?)?.coin_config?.wallet_unsettled_balance_descrip
        mBinding?.rechargeText?.setOnClickListener {
            NavigatorHolder.navigateTo(
                DialogFactory.createDialog {
                    setTitle("待审核金额（元/税前）")
                    setMessage(
                        finalContent ?: ""
                    )
                    setOutsideCancelable(true)
                    setTitleRes(R.drawable.member_tip_loading)
                    setIconRes(32.dpToPx())
                    setCancelable(true)
                })
        }
        val appConfiguration1: AppConfiguration? = ConfigManager.getModuleConfigHolder()
            .get() as AppConfiguration?
        val coinConfig1: CoinConfig? = appConfiguration1?.coin_config
        val content1: String? = coinConfig1?.wallet_score_tips_descrip
        val finalContent1: String? =
            if (content1.isNullOrEmpty()) "1、积分奖励总额包含：可提现积分、积分池 \n2、每周一0点自动将可提现积分转入待审收益\n 3、完成每日连麦任务，积分池40%次日转入可提现积分"
            else (ConfigManager.getModuleConfigHolder()
                .get() as AppConfiguration?)?.coin_config?.wallet_score_tips_descrip
        mBinding?.vipIcon?.setOnClickListener {
            NavigatorHolder.navigateTo(
                DialogFactory.createDialog {
                    setTitle("积分奖励说明")
                    setMessage(
                        finalContent1 ?: ""
                    )
                    setOutsideCancelable(true)
                    setTitleRes(R.drawable.member_tip_loading)
                    setIconRes(32.dpToPx())
                    setCancelable(true)
                })
        }
        mBinding?.incomeText?.setOnClickListener {
            // Passes the raw stored balance, in the same hundredths unit that showBillsInfo
            // divides by 100 for display.
            Router.buildRoute("/member/exchange_coin")
                .addParameter("money", mBillsInfo?.balance)
                .build()
        }

        // 相关入口跳转
        // 主播中心
        mBinding?.balanceLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val appConfiguration: AppConfiguration? = ConfigManager.getModuleConfigHolder()
                    .get() as AppConfiguration?
                val tt_ab_switch: CydaNixABSwitch? = appConfiguration?.tt_ab_switch
                val anchor_settlement_set: AnchorSettlementSet? = tt_ab_switch?.anchor_settlement_set
                // A missing setting becomes "", so the !! below cannot throw. The member id is
                // appended with "?" when the URL has no query yet and "&" otherwise. For example,
                // "center" with user 42 becomes "center?member_id=42", "center?a=1" becomes
                // "center?a=1&member_id=42", and an empty setting gives "?member_id=42".
                var anchor_center_url: String? = anchor_settlement_set?.anchor_center_url ?: ""
                var supplementChar = "&"
                if (!anchor_center_url!!.contains("?")) supplementChar = "?"
                anchor_center_url = anchor_center_url + supplementChar + "member_id=" + AuthSession.getUserId()
                openWebPage(anchor_center_url)
            }
        })
        // 学徒任务
        mBinding?.exchangeLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val appConfiguration: AppConfiguration? = ConfigManager.getModuleConfigHolder()
                    .get() as AppConfiguration?
                val tt_ab_switch: CydaNixABSwitch? = appConfiguration?.tt_ab_switch
                val anchor_settlement_set: AnchorSettlementSet? = tt_ab_switch?.anchor_settlement_set
                // Builds the apprentice task URL with the same rule as the anchor center link.
                var apprentice_task_url: String? = anchor_settlement_set?.apprentice_task_url ?: ""
                var supplementChar = "&"
                if (!apprentice_task_url!!.contains("?")) supplementChar = "?"
                apprentice_task_url = apprentice_task_url + supplementChar + "member_id=" + AuthSession.getUserId()
                openWebPage(apprentice_task_url)
            }
        })
        // 推荐有奖
        mBinding?.rechargeLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val appConfiguration: AppConfiguration? = ConfigManager.getModuleConfigHolder()
                    .get() as AppConfiguration?
                val tt_ab_switch: CydaNixABSwitch? = appConfiguration?.tt_ab_switch
                val anchor_settlement_set: AnchorSettlementSet? = tt_ab_switch?.anchor_settlement_set
                // Builds the recommend reward URL with the same rule as the anchor center link.
                var recommend_reward_url: String? = anchor_settlement_set?.recommend_reward_url ?: ""
                var supplementChar = "&"
                if (!recommend_reward_url!!.contains("?")) supplementChar = "?"
                recommend_reward_url = recommend_reward_url + supplementChar + "member_id=" + AuthSession.getUserId()
                openWebPage(recommend_reward_url)
            }
        })
        // 家族任务奖励
        mBinding?.pointsCard?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val appConfiguration: AppConfiguration? = ConfigManager.getModuleConfigHolder()
                    .get() as AppConfiguration?
                val tt_ab_switch: CydaNixABSwitch? = appConfiguration?.tt_ab_switch
                val anchor_settlement_set: AnchorSettlementSet? = tt_ab_switch?.anchor_settlement_set
                // Builds the family task reward URL with the same rule as the anchor center link.
                var family_task_reward_url: String? = anchor_settlement_set?.family_task_reward_url ?: ""
                var supplementChar = "&"
                if (!family_task_reward_url!!.contains("?")) supplementChar = "?"
                family_task_reward_url =
                    family_task_reward_url + supplementChar + "member_id=" + AuthSession.getUserId()
                openWebPage(family_task_reward_url)
            }
        })
    }

    /**
     * Every entry link opens through the same "/webview" route, with the URL passed as the "url"
     * parameter.
     */
    private fun openWebPage(url: String?) {
        Router.buildRoute("/webview").addParameter("url", url).build()
    }

    /**
     * Reads mBillsInfo, so it must run after the bill is stored; showBillsInfo calls it last for
     * that reason.
     */
    private fun updateAnchorCenterView() {
        val isAnchor = mBillsInfo != null && mBillsInfo?.auth_anchor!!
        val anchorSettlementSet: AnchorSettlementSet? =
            (ConfigManager.getModuleConfigHolder()
                .get() as AppConfiguration?)
                ?.tt_ab_switch?.anchor_settlement_set
        // The anchor center entry needs three things: the bill says the user is an anchor, the URL
        // is not blank, and is_switch_on is true. A null switch counts as off.
        mBinding?.balanceLayout?.visibility = if ((isAnchor && !anchorSettlementSet?.anchor_center_url.isNullOrBlank()) && anchorSettlementSet?.is_switch_on == true) VISIBLE else GONE
        // The apprentice and recommend entries need only anchor status and a non-blank URL;
        // is_switch_on is not checked for them.
        mBinding?.exchangeLayout?.visibility = if ((isAnchor && !anchorSettlementSet?.apprentice_task_url.isNullOrBlank())) VISIBLE else GONE
        mBinding?.rechargeLayout?.visibility = if ((isAnchor && !anchorSettlementSet?.recommend_reward_url.isNullOrBlank())) VISIBLE else GONE

        // The family entry does not depend on anchor status. It appears when group_leader_id is
        // present and not "0" and the family URL is not blank.
        var isMember = mBillsInfo?.group_leader_id != null && mBillsInfo?.group_leader_id !="0" && !anchorSettlementSet?.family_task_reward_url.isNullOrBlank()
        mBinding?.pointsCard?.visibility = if (isMember) VISIBLE else GONE
    }


    override fun showBillsInfo(result: BillBean?, hasMoreData: Boolean) {
        mBillsInfo = result
        mBinding?.pointsText?.text =
            String.format("%.2f", (result?.balance ?: 0L).toFloat() / 100f)
        mBinding?.balanceText?.text =
            String.format("%.2f", (result?.unsettled ?: 0L).toFloat() / 100f)
        mBinding?.amountText?.visibility = if (result?.auth_anchor == true) VISIBLE else GONE
        // The withdraw button shows only when show_withdraw is true; null hides it.
        val isWithdraw = result?.show_withdraw != null && result.show_withdraw
        mBinding?.statusText?.visibility = if (isWithdraw) VISIBLE else GONE
        val withdrawScore: Long = result?.total_group_score ?: 0L
        mBinding?.countText?.text = withdrawScore.toString()
        // The converted score line is hidden when the total is 0 or less, but its text is still
        // set. For example, 250 shows "≈ 2.50 元".
        mBinding?.nameText?.visibility = if (withdrawScore > 0) VISIBLE else GONE
        mBinding?.nameText?.text = "≈ ${String.format("%.2f", withdrawScore.toFloat() / 100f)} 元"
        updateAnchorCenterView()
    }

    override fun onWithDrawInfoChecked(
        success: Boolean,
        result: WithDrawPreviewBean?,
        error: ApiResult?
    ) {
        // On success the new withdraw route opens with the current balance in the stored
        // hundredths unit; the preview result itself is not passed on.
        if (success) {
            val apiCall =
                Router.buildRoute("/member/withdraw/new")
            apiCall.addParameter("money", mBillsInfo?.balance).build()
        } else {
            // Error code -1 opens the service agreement page in the web view, using the test or
            // production host according to AppGlobals.isTestEnabled. Any other failure, including
            // a null error, only shows a toast.
            if (error?.code == -1) {
                val url =
                    if (AppGlobals.isTestEnabled())
                        "https://h5-test.wallet.example/webview/page/social/view/service_agreement/index.html" else
                        "https://h5.wallet.example/webview/page/social/view/service_agreement/index.html"
                ;
                Router.buildRoute("/webview")
                    .addParameter("url", url)
                    .build()
            } else {
                ToastUtils.showToast("获取提现详情失败")
            }
        }
    }

    override fun showMemberInfo(member: Member?) {
        // Stored for the withdraw click, which uses isGroupMember to choose between the check
        // route and the direct preview.
        mCurrentMember = member
        LogFacade.info("TAG", "showMemberInfo: avatar:" + member?.avatar)
        ImageLoader.loadImage(mBinding?.backIcon, member?.avatar, isCircle = true)
        mBinding?.tipText?.text = member?.nickname
    }

    /**
     * Both loads run on every resume, not only the first, so balances and entries are refreshed
     * after returning from the withdraw, exchange or web pages.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.loadMemberInfo(mMemberId)
        mPresenter?.loadBillInfo(mMemberId)
    }


    /**
     * Only the bill info is reloaded after a successful exchange, because member info does not
     * hold the balances. A failed exchange shows nothing.
     */
    fun onExchangeFinish(success: Boolean, result: ExchangeResultBean?) {
        if (success) {
            ToastUtils.showToast("兑换成功")
            mPresenter?.loadBillInfo(mMemberId)
        }
    }

    override fun onZfbFaceCompleted(success: Boolean, result: ZfbFaceResult?) {
    }

    override fun onZfbStatusChecked(success: Boolean, result: ZfbAuthResult?) {
    }

    override fun onExchangeSuccess(exchange: Int) {
    }



}
