/*
 * Runs the wallet screen. It shows the score, the balance and any frozen amount, offers up to
 * three exchange tabs, and drives withdrawal and the Zfb "anxin" registration. WalletPresenter is
 * created with this fragment as its WalletView, and its results come back through the override
 * callbacks. Each onResume asks for member and bill data, then either verifies a pending Zfb
 * registration or refreshes the real-name panel. The first non-null bill builds the pager once,
 * and tabOrder then maps pager positions to exchange types for later styling and tab clicks.
 */
package com.cydanix.feature.member.member_wallet.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.config8.MarketConfig
import app.dranolor.dialog.NavigatorHolder
import app.logging.LogManager
import app.logging.sink.LogWriter
import result.LiveResult
import app.router.config.Router
import parameter.ParameterType
import app.session.AuthSession
import app.spine.StatusBarUtils
import com.cydanix.dpToPx
import app.util7.AppUtils
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.member.member_wallet.R
import com.cydanix.feature.member.member_wallet.bean.BillBean
import com.cydanix.feature.member.member_wallet.bean.ExchangeResultBean
import com.cydanix.feature.member.member_wallet.bean.ExchangeTypeBean
import com.cydanix.feature.member.member_wallet.bean.WithDrawPreviewBean
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthParamsResult
import com.cydanix.feature.member.member_wallet.bean.ZfbAuthResult
import com.cydanix.feature.member.member_wallet.bean.ZfbFaceResult
import com.cydanix.feature.member.member_wallet.databinding.MemberWalletFragmentMyWallet2Binding
import com.cydanix.feature.member.member_wallet.dialog.FaceVerifyExplainDialog
import com.cydanix.feature.member.member_wallet.dialog.GuideToZfbAuthDialog
import com.cydanix.feature.member.member_wallet.dialog.WithdrawLimitedDescDialog
import com.cydanix.feature.member.member_wallet.dialog.WithdrawServiceFeeTipsDialog
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.core.common.adapter.SimplePagerAdapter
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import java.net.URLEncoder
import wallet.bank.WalletPresenter
import wallet.bank.contract.WalletView

/**
 * my wallet 2 Fragment
 *
 * @description 我的钱包fragment
 */
class MyWallet2Fragment : BaseFragment(true), WalletView {

    /**
     * Maps pager position to exchange type (0 score to coin, 1 score to balance, 2 balance to
     * score). It is rebuilt in setFragmentsByData with 0 always first, so with only
     * balance_to_score present it holds [0, 2] and page 1 means type 2. It stays empty until the
     * first non-null bill, so tab clicks and changeTab do nothing before then.
     */
    private val tabOrder = mutableListOf<Int>()
    /**
     * Kept across view recreation. onCreateView inflates only while this is null, so initView and
     * presenter creation run once per fragment instance.
     */
    private var mBinding: MemberWalletFragmentMyWallet2Binding? = null
    private var mMemberInfo: Member? = null
    /**
     * Latest bill snapshot from showBillsInfo. Withdraw checks, tab clicks and the routes that
     * pass balance as "money" all read it at click time.
     */
    private var mBillsInfo: BillBean? = null
    /**
     * These three fragments are created only in setFragmentsByData. The balance and score ones
     * stay null when their lists were empty at that first build, which turns their bindData calls
     * into no-ops.
     */
    private var exchangeCoinFragment: ExchangeListFragment? = null
    private var exchangeBalanceFragment: ExchangeListFragment? = null
    private var exchangeScoreFragment: ExchangeListFragment? = null
    private var mCurrentMember: Member? = null
    var mPresenter: WalletPresenter? = null
    /**
     * Recomputed from show_withdraw on every bill load; a null bill gives false.
     */
    private var isWithDrawShow: Boolean = false
    /**
     * Time of the last accepted exchange click, used by the 1000 ms throttle in exchange.
     */
    private var lastExchangeTs = 0L
    /**
     * Lets initTabIndex choose the default tab only once per fragment instance.
     */
    private var isFirstShow = true
    /**
     * Passed unchanged to every member and bill load.
     */
    var mMemberId: String? = null
    /**
     * Set by jumpToZfbAuth just before leaving the app. While it is non-empty, onResume verifies
     * the Zfb face result instead of refreshing the real-name view. unbindZfbAnxin clears it.
     */
    var mOutRegisterNo: String? = null
    /**
     * Set once verification reports auth_code 1, so later resumes skip re-verifying. Unbinding
     * resets it.
     */
    var mZfbFaceSuccess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)

        NetPageUtil.observePage(this, "my_wallet_page")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the first call inflates, so listeners and the presenter are not duplicated when the
        // view is requested again.
        if (mBinding == null) {
            mBinding = MemberWalletFragmentMyWallet2Binding.inflate(inflater, container, false)
            mPresenter = WalletPresenter(this)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        context?.also {
            // The status bar height is clamped to at least 25dp before it is used as the top
            // margin; for example, a reported 20dp becomes 25dp.
            var statusBarHeight = StatusBarUtils.getStatusBarHeight(it)
            if (statusBarHeight <= 25.dpToPx()) {
                statusBarHeight = 25.dpToPx()
            }
            (mBinding?.constraintLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.also { layoutParams ->
                layoutParams.topMargin = statusBarHeight
            }
        }
        mBinding?.icon1?.setOnClickListener {
            NavigatorHolder.popBack()
        }

        mBinding?.textView15?.setOnClickListener {
            Router.buildRoute("/member/bill_detail").build()
        }
        // NoDoubleClickListener filters rapid repeat taps on this and the other wrapped views.
        mBinding?.textView18?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                this@MyWallet2Fragment.withdraw()
            }

        })

        mBinding?.textView8?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.buildRoute("/member/exchange/record").build()
            }

        })

        // Selects the page holding type 1. It is blocked when change_limit is true. indexOf
        // returns -1 when that tab was not built, and then nothing happens. changeTab is also
        // called directly so the styling updates even when the page is already current and no
        // page-selected event fires.
        mBinding?.textView1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (mBillsInfo?.change_limit == true) {
                    ToastUtils.showToast("成为主持人后可提现")
                    return
                }
                val tabIndex = tabOrder.indexOf(1)
                if (tabIndex >= 0) {
                    mBinding?.viewPager?.currentItem = tabIndex
                    changeTab(tabIndex)
                }
            }

        })

        // Same flow as textView1, but for type 0 (score to coin).
        mBinding?.textView2?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (mBillsInfo?.change_limit == true) {
                    ToastUtils.showToast("成为主持人后可提现")
                    return
                }
                val tabIndex = tabOrder.indexOf(0)
                if (tabIndex >= 0) {
                    mBinding?.viewPager?.currentItem = tabIndex
                    changeTab(tabIndex)
                }
            }

        })

        // Same flow as textView1, but for type 2 (balance to score).
        mBinding?.textView3?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (mBillsInfo?.change_limit == true) {
                    ToastUtils.showToast("成为主持人后可提现")
                    return
                }
                val tabIndex = tabOrder.indexOf(2)
                if (tabIndex >= 0) {
                    mBinding?.viewPager?.currentItem = tabIndex
                    changeTab(tabIndex)
                }
            }

        })

        // Opens a web page whose address depends on AppGlobals.isTestEnabled().
        mBinding?.icon4?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // 跳转 WebView
                val url = if (AppGlobals.isTestEnabled()) {
                    "https://h5-test.app.example/webview/page/social/view/tax/laowu/index.html"
                } else {
                    "https://h5.app.example/webview/page/social/view/tax/laowu/index.html"
                }
                Router.buildRoute("/webview").addParameter("url", url).build()
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads member and bill data; the results arrive in showMemberInfo and
        // showBillsInfo.
        mPresenter?.loadMemberInfo(mMemberId)
        mPresenter?.loadBillInfo(mMemberId)
        // A pending register id means the user may be returning from the external registration
        // page. Verification runs only until it succeeds, and the early return also skips the
        // real-name refresh in that case.
        if (!mOutRegisterNo.isNullish()) {
            if (mZfbFaceSuccess) return
            mPresenter?.verifyZfbFace(mOutRegisterNo)
        } else {
            AuthSession.getStore().fetchRealName {
                updateRealNameCertificationView()
            }
        }
    }

    private fun gotoZfbAuth() {
        // Only a success with a non-null result opens the external page; any other outcome shows a
        // toast.
        mPresenter?.observeZfbAuthParams { success, result ->
            if (success && result != null) {
                jumpToZfbAuth(result)
            } else {
                ToastUtils.showToast("获取支付宝授权参数失败")
            }
        }
    }

    /**
     * 更新实名认证信息栏目
     * 根据后台的开关来决定是否可以登记
     * 根据 real_status 来显示是否实名
     */
    private fun MyWallet2Fragment.updateRealNameCertificationView() {
        // icon5, textView14 and textView16 are hidden on every call, whatever the real_status.
        mBinding?.apply {
            val real_status = AuthSession.getStore().getMember().real_status
            val binding = mBinding
            icon5.visibility = View.GONE
            textView14.visibility = View.GONE
            textView16.visibility = View.GONE
            // real_status 1 means verified. The visibility flag is chosen by matching the app's
            // package name against the five configured packages; an unmatched name gives false. A
            // missing config gives null, which the == true check treats as off.
            if (real_status == 1) {
                // 已经实名
                val config = ConfigManager.moduleConfigHolder.get() as AppConfiguration?
                val anxin_auth_config = config?.tt_ab_switch?.anxin_auth_config
                val context = context
                val showFlag = when (context?.packageName) {
                    MarketConfig.getPackageConfig().primaryPackage -> anxin_auth_config?.tt_enable
                    MarketConfig.getPackageConfig().thirdPackage -> anxin_auth_config?.foru_enable
                    MarketConfig.getPackageConfig().secondaryPackage -> anxin_auth_config?.tianu_enable
                    MarketConfig.getPackageConfig().fourthPackage -> anxin_auth_config?.jihui_enable
                    MarketConfig.getPackageConfig().fifthPackage -> anxin_auth_config?.maida_enable
                    else -> false
                }
                if (showFlag == true) {
                    // 检查安心登记状态
                    mPresenter?.checkZfbStatus()
                } else {
                    stateConstraintLayout.visibility = View.GONE
                }
            } else {
                // An unverified member sees the panel with a button that starts real-name
                // authentication.
                stateConstraintLayout.visibility = View.VISIBLE
                icon3.setImageResource(R.drawable.member_wallet_zfb_not_open)
                icon4.visibility = View.GONE
                textView13.text = "您还未实名，不能提现"
                binding?.stateTextView?.text = "去实名"
                binding?.stateTextView?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        Router.navigate2("/auth/start?scene=RPBioOnly")
                    }

                })
            }
        }
    }

    /**
     * 跳转支付宝授权
     */
    private fun jumpToZfbAuth(result: ZfbAuthParamsResult?) {
        val activity = context
        // Nothing happens when the context is no longer alive or there are no params.
        if (!AppUtils.isContextAlive(activity) || result == null) return
        try {
            // The id is stored before leaving the app so that onResume can verify the registration
            // on return.
            mOutRegisterNo = result.out_register_id
            val callback = "${MarketConfig.callbackScheme}://auth_result"
            // The callback is URL-encoded so that its scheme separators do not break the query
            // string.
            val redirectUrl = URLEncoder.encode(callback, "UTF-8")
            val registerUrl = result.register_url
            // The separator follows the existing query: "x?a=1" gets "&thirdPartSchema=…", and "x"
            // gets "?thirdPartSchema=…".
            val concatSymbol = if (result.register_url?.contains("?") == true) {
                "&"
            } else {
                "?"
            }
            val url = "$registerUrl${concatSymbol}thirdPartSchema=$redirectUrl"
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(url)
            }
            // Any exception, such as no app handling the URL, is caught, printed and shown as a
            // toast.
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("跳转支付宝授权失败，请检查是否安装支付宝")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showBillsInfo(it: BillBean?, afterRefreshToWithdraw: Boolean) {
        // Presenter results can arrive after the fragment is detached, so they are dropped then.
        if (!isAdded) return
        LogManager.getService(LogWriter::class.java)?.i(tag.orEmpty(), "loadBillInfo success::${it},afterRefreshToWithdraw:$afterRefreshToWithdraw")
        mBillsInfo = it
        // Builds the pager only on the first non-null bill; later calls return early inside.
        setFragmentsByData(it);
        mBinding?.also { binding ->
            val score = it?.score ?: -1L
            if (score == -1L) {
                binding.textView9.text = "未获取到积分数据"
                binding.textView9.textSize = 10f
            } else {
                binding.textView9.text = score.toString()
                binding.textView9.textSize = 36f
            }

            // A null value counts as 0 and shows "≈0.00元"; only -1 blanks the text.
            val scoreAboutBalance = it?.score_about_balance ?: 0L
            if (scoreAboutBalance == -1L) {
                binding.textView11.text = ""
            } else {
                binding.textView11.text = "≈" + formatBalanceString(scoreAboutBalance)
            }

            // The frozen-amount row appears only when a freeze reason is present, and tapping it
            // shows that reason in a dialog. Otherwise the click listener is removed.
            if (!it?.cash_freeze_reason.isNullish()) {
                binding.linearLayout1.visibility = View.VISIBLE
                binding.textView12.text = "("+ (it?.cash_freeze ?: 0L) + ")积分可提现"
                binding.linearLayout1.setOnClickListener { _ ->
                    WithdrawLimitedDescDialog().apply {
                        bindDataAndAction(it?.cash_freeze_reason ?: "") {
                        }
                        NavigatorHolder.showDialog(this)
                    }

                }
            } else {
                binding.linearLayout1.visibility = View.GONE
                binding.linearLayout1.setOnClickListener(null)
            }
            isWithDrawShow = it?.show_withdraw ?: false
            // This visibility can still be overridden below: a null or non-positive balance hides
            // textView18 whatever show_withdraw says.
            binding.textView18.visibility = if (isWithDrawShow) View.VISIBLE else View.GONE

            val balance = it?.balance
            // With no positive balance, the amount, the withdraw button and the coin exchange
            // entry textView7 are all hidden.
            if (balance !== null && balance > 0) {
                binding.textView6.visibility = View.VISIBLE
                binding.textView5.visibility = View.VISIBLE
                binding.textView5.text = formatBalanceString(balance)
            } else {
                binding.textView6.visibility = View.INVISIBLE
                binding.textView5.visibility = View.GONE
                binding.textView18.visibility = View.GONE
                binding.textView7.visibility = View.GONE
            }
            // Pushes the fresh lists into the tab fragments created by setFragmentsByData.
            exchangeBalanceFragment?.bindData(it?.score_to_balance)
            exchangeCoinFragment?.bindData(it?.score_to_coin)
            exchangeScoreFragment?.bindData(it?.balance_to_score)
            // When true, the withdrawal flow starts right after the new data is displayed.
            if (afterRefreshToWithdraw) {
                withdraw()
            }
            // The listener reads mBillsInfo when clicked, so it always passes the latest balance.
            binding.textView7.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val bills = mBillsInfo
                    Router.buildRoute("/member/exchange_coin").addParameter("money", bills?.balance).build()
                }

            })
        }
    }

    private fun initTabIndex(billsInfo: BillBean?) {
        if (!isFirstShow) return
        isFirstShow = false
        // default_tab 0 selects page 1 and anything else selects page 0. This is a page index, not
        // a type: with tabOrder [0, 2], page 1 is type 2. With only one page, ViewPager clamps the
        // item and changeTab(1) returns at getOrNull.
        val defaultTabIndex = if (billsInfo?.default_tab == 0) {
            1
        } else {
            0
        }
        mBinding?.viewPager?.currentItem = defaultTabIndex
        changeTab(defaultTabIndex);
    }

    private fun setFragmentsByData(it: BillBean?) {
        // A null bill leaves the pager unbuilt so that a later load can still build it.
        if (it == null) {
            return
        }
        // An existing adapter means the tabs were built already. They are not rebuilt even if
        // later bills change which lists are non-empty.
        if (mBinding?.viewPager?.adapter != null) {
            return
        }
        // Each fragment gets the type argument (0, 1, 2) matching its tabOrder entry. It starts
        // with an empty list that showBillsInfo fills through bindData after this returns.
        val coinFragment = ExchangeListFragment.newInstance(ArrayList(), 0).apply {
            setOnExchangeItemClickListener { bean, type ->
                exchange(bean, type)
            }
        }
        exchangeCoinFragment = coinFragment
        val disScoreToBalance = !it.score_to_balance.isNullOrEmpty()

        val disBalanceToScore = !it.balance_to_score.isNullOrEmpty()
        val fragmentList: ArrayList<Fragment> = ArrayList()
        this.tabOrder.clear()
        fragmentList.add(coinFragment)
        this.tabOrder.add(0)
        if (disScoreToBalance) {
            val balanceFragment = ExchangeListFragment.newInstance(ArrayList(), 1).apply {
                setOnExchangeItemClickListener { bean, type ->
                    exchange(bean, type)
                }
            }
            exchangeBalanceFragment = balanceFragment
            fragmentList.add(balanceFragment)
            this.tabOrder.add(1)
        }
        if (disBalanceToScore) {
            val balanceFragment = ExchangeListFragment.newInstance(ArrayList(), 2).apply {
                setOnExchangeItemClickListener { bean, type ->
                    exchange(bean, type)
                }
            }
            exchangeScoreFragment = balanceFragment
            fragmentList.add(balanceFragment)
            this.tabOrder.add(2)
        }
        // showMyAll holds when only the coin tab exists; textView4 then replaces the tab label
        // textView2.
        val showMyAll = (!disScoreToBalance and !disBalanceToScore)
        mBinding?.textView4?.visibility = if (showMyAll) View.VISIBLE else View.GONE
        mBinding?.textView2?.apply {
            visibility = if (showMyAll) View.GONE else View.VISIBLE
        }
        mBinding?.textView1?.apply {
            visibility = if (disScoreToBalance) View.VISIBLE else View.GONE
        }
        mBinding?.textView3?.apply {
            visibility = if (disBalanceToScore) View.VISIBLE else View.GONE
        }
        mBinding?.viewPager?.adapter = SimplePagerAdapter(childFragmentManager, fragmentList)
        mBinding?.viewPager?.currentItem = 0
        // Swiping routes through changeTab, just like the tab clicks.
        mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                changeTab(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        initTabIndex(it)
    }

    /**
     * 页码经 tabOrder 映射为兑换类型：
     * 0 积分换金币
     * 1 积分换余额
     * 2 余额换积分
     */
    private fun changeTab(pageIndex: Int) {
        // Translates the page to its exchange type; a position outside tabOrder leaves the styling
        // unchanged.
        val index = tabOrder.getOrNull(pageIndex) ?: return
        mBinding?.apply {
            // All three tabs are reset first, and then only the selected type is highlighted.
            textView2.setTextColor(Color.parseColor("#666666"))
            textView2.background = null
            textView1.setTextColor(Color.parseColor("#666666"))
            textView1.background = null
            textView3.setTextColor(Color.parseColor("#666666"))
            textView3.background = null
            when (index) {
                0 -> {
                    textView2.setTextColor(Color.parseColor("#35DCC5"))
                    textView2.setBackgroundResource(R.drawable.member_shape_textview_select_bg)
                }
                1 -> {
                    textView1.setTextColor(Color.parseColor("#35DCC5"))
                    textView1.setBackgroundResource(R.drawable.member_shape_textview_select_bg)
                }
                2 -> {
                    textView3.setTextColor(Color.parseColor("#008AFF"))
                    textView3.setBackgroundResource(R.drawable.member_shape_textview_select_bg)
                }
            }
        }
    }

    private fun withdraw() {
        // This uses withdraw_limit, while the tab clicks use change_limit. The check route's
        // result decides the path: canWithdrawWechat opens the withdraw route with that result,
        // and otherwise the presenter's preview check answers in onWithDrawInfoChecked.
        if (mBillsInfo?.withdraw_limit == true){
            ToastUtils.showToast("成为主持人后可提现")
            return
        }
        (Router.buildRoute("/wallet/check_first").build() as LiveResult<WithDrawCheckResultBean?>).observe { it: WithDrawCheckResultBean? ->
            // 如果支持微信提现
            if (it?.canWithdrawWechat == true) {
                Router.buildRoute("/member/alipay_withdraw")
                        .addParameter("withdraw_check_result", it, ParameterType.SERIALIZABLE)
                        .build()
            } else {
                mPresenter?.checkWithdrawPreview(mBillsInfo?.balance)
            }
        }
    }

    private fun exchange(bean: ExchangeTypeBean, type: Int) {
        val time = System.currentTimeMillis()
        // Clicks within 1000 ms of the last accepted one are ignored; for example, 4500 then 5000
        // drops the second. Only accepted clicks move lastExchangeTs.
        if (time - lastExchangeTs <= 1000) {
            return;
        }
        lastExchangeTs = time
        // The type comes from the tab fragment's listener. Each type shows a confirm dialog whose
        // confirm calls presenter.exchange, and an unknown type shows nothing.
        when (type) {
            0 -> {
                val score = bean.score
                DialogFactory.showCommonDialog {
                    setTip("确认发起金币兑换将扣除${score}积分，提现${bean.coin}金币至您的账户。请您关注到账情况")
                    setButtonText("确认")
                    setOnConfirmListener {
                        mPresenter?.exchange(bean, type)
                    }
                }
            }
            1 -> {
                val score = bean.score
                DialogFactory.showCommonDialog {
                    setTip("确认发起余额兑换将扣除${score}积分，提现${formatBalanceString(bean.balance)}至您的账户。请您关注到账情况")
                    setButtonText("确认")
                    setOnConfirmListener {
                        mPresenter?.exchange(bean, type)
                    }
                }
            }
            2 -> {
                DialogFactory.showCommonDialog {
                    setTip("确认消耗${formatBalanceString(bean.balance)}余额，兑换${bean.score}积分至您的账户。请您关注到账情况")
                    setButtonText("确认")
                    setOnConfirmListener {
                        mPresenter?.exchange(bean, type)
                    }
                }
            }
        }
        // This reload runs as soon as the dialog is shown, whether or not the user confirms.
        mPresenter?.loadBillInfo(mMemberId)
    }

    override fun showMemberInfo(it: Member?) {
        this.mMemberInfo = it
    }

    /**
     * Divides the Long by 100 and formats it with two decimals plus the 元 suffix; for example,
     * 12345 becomes "123.45元". The format uses the default locale.
     */
    fun formatBalanceString(balance: Long): String {
        return String.format("%.2f", (balance.toFloat() / 100)) + "元"
    }

    ///////////////////////////////////////////////////////////////////////////
    // 支付宝授权
    ///////////////////////////////////////////////////////////////////////////

    override fun onZfbFaceCompleted(success: Boolean, result: ZfbFaceResult?) {
        // Any non-empty description is shown as a toast, whether or not verification succeeded.
        if (!result?.auth_desc.isNullish()) {
            ToastUtils.showToast(result?.auth_desc ?: "支付宝认证失败")
        }
        // Only auth_code 1 switches the panel to finished and stops re-verification on resume.
        if (result?.auth_code == 1) {
            finishZfbAnxinAuth()
            mZfbFaceSuccess = true
        }
    }

    /**
     * Unfinished layout: the button starts the auth-params request in gotoZfbAuth.
     */
    private fun unFinishZfbAnxinAuth() {
        mBinding?.apply {
            stateConstraintLayout.visibility = View.VISIBLE
            icon4.visibility = View.VISIBLE
            icon3.setImageResource(R.drawable.member_wallet_zfb_not_open)
            textView13.text = "您还未完成收益结算登记"
            stateTextView.text = "去登记"
            stateTextView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoZfbAuth()
                }
            })
        }
    }

    /**
     * Finished layout: the button opens the unbind confirmation.
     */
    private fun finishZfbAnxinAuth() {
        mBinding?.apply {
            stateConstraintLayout.visibility = View.VISIBLE
            icon4.visibility = View.VISIBLE
            icon3.setImageResource(R.drawable.member_wallet_zfb_open)
            textView13.text = "您已完成收益结算登记"
            stateTextView.text = "解除登记"
            stateTextView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    unbindZfbAnxin()
                }
            })
        }
    }

    /**
     * 解除登记
     */
    private fun unbindZfbAnxin() {
        // On confirm, observeState reports the result. Only a success resets the panel and clears
        // both the register id and the success flag, so the next resume takes the real-name path
        // again.
        NavigatorHolder.showDialog(DialogFactory.hintDialog {
            setMessage("确认要解除登记吗")
            setPositiveButton("确认") {
                mPresenter?.observeState { success ->
                    if (success) {
                        ToastUtils.showToast("解除登记成功")
                        unFinishZfbAnxinAuth()
                        mOutRegisterNo = null
                        mZfbFaceSuccess = false
                    }
                }
            }
            setNegativeButton("取消") {

            }
        })
    }

    /**
     * A failed check hides the panel entirely; a successful one shows finished only for auth_code
     * 1.
     */
    override fun onZfbStatusChecked(success: Boolean, it: ZfbAuthResult?) {
        if (success) {
            if (it?.auth_code == 1) {
                finishZfbAnxinAuth()
            } else {
                unFinishZfbAnxinAuth()
            }
        } else {
            mBinding?.stateConstraintLayout?.visibility = View.GONE
        }
    }

    /**
     * On success, non-empty limit_info shows a fee dialog whose action opens the new-withdraw
     * route; otherwise that route opens directly. On failure, the error code picks the handler: -1
     * opens a web page, 3366 guides to Zfb registration, 8015 explains face verification and then
     * starts auth with the error's scene and source. A null error or any other code shows a toast.
     */
    override fun onWithDrawInfoChecked(success: Boolean, it: WithDrawPreviewBean?, e: ApiResult?) {
        if (success) {
            if (it != null && !it.limit_info.isNullish()) {
                val dialog = WithdrawServiceFeeTipsDialog()
                dialog.bindDataAndAction(false, it.limit_info ?: "") {
                    Router.buildRoute("/member/withdraw/new").addParameter("money", mBillsInfo?.balance).build()
                }
                NavigatorHolder.showDialog(dialog)
            } else {
                Router.buildRoute("/member/withdraw/new").addParameter("money", mBillsInfo?.balance).build()
            }
        } else {
            when (e?.code) {
                -1 -> {
                    val url = if (AppGlobals.isTestEnabled()) {
                        "https://h5-test.app.example/webview/page/social/view/service_agreement/index.html"
                    } else {
                        "https://h5.app.example/webview/page/social/view/service_agreement/index.html"
                    }
                    Router.buildRoute("/webview").addParameter("url", url).build()
                }
                3366 -> {
                    val dialog = GuideToZfbAuthDialog()
                    dialog.bindAction {
                        gotoZfbAuth()
                    }
                    NavigatorHolder.showDialog(dialog)
                }
                8015 -> {
                    val dialog = FaceVerifyExplainDialog()
                    dialog.setOnConfirmListener {
                        val registerUrl = "/auth/start?scene=${e?.scene}&source=${e?.source}"
                        Router.navigate2(registerUrl)
                    }
                    NavigatorHolder.showDialog(dialog)
                }
                else -> {
                    ToastUtils.showToast("获取提现详情失败")
                }
            }
        }
    }

    /**
     * For type 1 the reload passes true, which makes showBillsInfo start the withdraw flow once
     * the new data arrives.
     */
    override fun onExchangeSuccess(type: Int) {
        ToastUtils.showToast("兑换成功")
        if (type == 1) {
            mPresenter?.loadBillInfo(mMemberId, true)
        } else {
            mPresenter?.loadBillInfo(mMemberId)
        }
    }

    /**
     * Not part of the overridden callbacks here. On success it shows a toast and reloads the bill;
     * a failure does nothing.
     */
    fun onExchangeFinish(success: Boolean, it: ExchangeResultBean?) {
        if (success) {
            ToastUtils.showToast("兑换成功")
            mPresenter?.loadBillInfo(mMemberId)
        }
    }
}
