/*
 * Drives a red packet withdrawal screen: it inflates and caches a view binding, wires the title
 * bar and the buttons, and forwards withdraw, exchange and invite actions to dialogs or the view
 * model. The first time the view is created, initData starts four loaders and an event-bus refresh
 * collector, and shows a loading dialog until the view model's loadAll finishes or fails. Click
 * handlers read the latest packageInfoFlow value and the list adapter's selected item, and local
 * checks on balance, remaining times and the monthly cap gate each withdrawal. A vertical pager
 * auto-scrolls withdrawal messages, and a hand guide can point once at the withdraw button.
 */
package com.quararo.game.game_redpackage.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.quararo.game.game_redpackage.databinding.FragmentMyRedpackageBinding
import com.quararo.game.game_redpackage.ui.adapter.RedPackageWithdrawListAdapter
import com.quararo.game.game_redpackage.ui.adapter.WithDrawMsgAdapter
import com.quararo.game.game_redpackage.ui.adapter.WithdrawListener
import com.quararo.game.game_redpackage.ui.dialog.WithdrawLimitTipsDialog
import com.quararo.game.game_redpackage.view.RedPackageJalveRixFullScreenView
import com.quararo.game.game_redpackage.vm.MyRedPackageViewModel
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawBean
import com.cydanix.feature.common.bean.bean.GameRedPackageWithdrawMsgBean
import com.cydanix.PriceFormatter
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.component.DialogFactory
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.dialog.LoadingDialog

import analytics.AnalyticsTracker
import banner.AutoScrollBanner
import app.common3.ToastUtils
import common.launchOnLifecycle
import com.daltavia.core.common.kotlin_ext.launchSafe
import app.event2.NoPayloadEventB
import app.event.bus.FlowEventBus
import app.garden.ui.GardenTracker
import app.dranolor.dialog.NavigatorHolder
import router.Router
import app.analytics3.AnalyticsSdk
import analytics.event2.AnalyticsEvent

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyRedPackageFragment : BaseFragment(true) {

    /**
     * Kept across view recreation, so a later onCreateView returns the same root and skips setup;
     * every access is null-safe because it stays null until the first inflate.
     */
    var mBinding: FragmentMyRedpackageBinding? = null

    /**
     * Created lazily with this fragment as the ViewModelStoreOwner, so the same instance is kept
     * until the fragment is finally destroyed.
     */
    internal val mViewModel: MyRedPackageViewModel by lazy {
        ViewModelProvider(this)[MyRedPackageViewModel::class.java]
    }

    companion object {
        /**
         * Held in the companion object, so it is shared by every instance of this fragment: once
         * the guide has shown, no later instance in the same process shows it again.
         */
        private var isHandShowed = false
    }

    private var mAutoScrollHelper: AutoScrollBanner? = null

    /**
     * Holds the stage_id of the last item chosen in the list, or -1 when the selection is cleared.
     */
    var lastSelectId = -1

    private fun getSelectItem(): GameRedPackageWithdrawBean? {
        // Returns null when there is no binding, the adapter is not a
        // RedPackageWithdrawListAdapter, or nothing is selected; the check methods below then fall
        // back to their defaults.
        return (mBinding?.recordList?.adapter as? RedPackageWithdrawListAdapter)?.getSelectedBean()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView and initData run only on first inflation, so listeners and subscriptions are
        // not registered twice when the view is recreated.
        if (mBinding == null) {
            mBinding = FragmentMyRedpackageBinding.inflate(inflater, container, false)
            initView()
            initData()
        }
        return mBinding?.root
    }

    private fun initData() {
        // Each loader gets this fragment and runs in its own child coroutine, so the four start
        // concurrently and do not wait on each other.
        launchOnLifecycle {
            launch { RedPackageInfoLoader(this@MyRedPackageFragment).eval() }
            launch { FirstPayStatusLoader(this@MyRedPackageFragment).eval() }
            launch { BooleanFlagLoader(this@MyRedPackageFragment).eval() }
            launch { WithdrawPairLoader(this@MyRedPackageFragment).eval() }
        }
        lifecycleScope.launchSafe {
            // Collects every NoPayloadEventB from the event bus into a RefreshCollector for as
            // long as the lifecycle scope is active.
            FlowEventBus.subscribe(NoPayloadEventB::class).collect(RefreshCollector(this@MyRedPackageFragment))
        }

        // The route result is cast straight to Boolean; when it is true the loading dialog can be
        // neither cancelled nor dismissed by an outside touch.
        val isSuspend = Router.buildRoute("/garden/game/strong/guide/get/block/other/dialog")
            .getResult() as Boolean
        val loadingDialog = LoadingDialog.newInstance(
            cancelable = !isSuspend,
            canceledOnTouchOutside = !isSuspend,
            dimAmount = 0.1F,
        )
        loadingDialog.show(childFragmentManager, "LoadingDialog")
        // The handler dismisses the dialog if loadAll throws, so a failed load does not leave the
        // screen blocked; dismissAllowingStateLoss avoids a crash when state is already saved.
        lifecycleScope.launchSafe(CoroutineExceptionHandler { _, _ ->
            loadingDialog.dismissAllowingStateLoss()
        }) {
            mViewModel.loadAll()
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    private fun initView() {
        // Runs before the binding null check; initWithDrawMsgView does its own null-safe access.
        initWithDrawMsgView()
        val binding = mBinding ?: return

        binding.titleBar.apply {
            setMiddleTitle("我的红包")
            getTitleLayout().setBackgroundColor(Color.TRANSPARENT)
            rightTxt.setTextColor(Color.parseColor("#666666"))
            rightTxt.setTextSize(12f)
            middleTxt.setTextColor(Color.parseColor("#333333"))
            middleTxt.setTextSize(16f)
        }.leftImg.setOnClickListener(BackClickListener())

        binding.thirdImage.setOnClickListener(RulesClickListener())
        binding.firstImage.setOnClickListener(InviteClickListener())
        binding.secondStateText.setOnClickListener(
            PackageRecordClickListener()
        )

        // Withdraw button: balance, remaining times and the monthly cap are checked in that order,
        // and the first check that fails stops the flow.
        binding.fourthStateText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (!checkEnoughMoney()) {
                    ToastUtils.showToast("余额不足")
                    return
                }
                if (!checkHasTimes()) {
                    ToastUtils.showToast("次数不足")
                    return
                }

                val selectedItem =
                    (binding.recordList.adapter as? RedPackageWithdrawListAdapter)?.getSelectedBean()
                // With no selected item the cap check is skipped and withdrawCoroutine receives
                // null.
                if (selectedItem != null && checkIsOverLimit(selectedItem)) {
                    return
                }

                lifecycleScope.launchSafe {
                    this@MyRedPackageFragment.withdrawCoroutine(selectedItem)
                }
            }
        })

        // Runs the same balance and times checks as the withdraw button but no cap check, and
        // opens the exchange dialog with the current selection, which may be null.
        binding.firstStateLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (!checkEnoughMoney()) {
                    ToastUtils.showToast("余额不足")
                    return
                }

                if (!checkHasTimes()) {
                    ToastUtils.showToast("次数不足")
                    return
                }

                val selectedItem =
                    (binding.recordList.adapter as? RedPackageWithdrawListAdapter)?.getSelectedBean()
                NavigatorHolder.showDialog(
                    DialogFactory.createDialog(
                        ExchangeStageDialogBlock(selectedItem, this@MyRedPackageFragment)
                    )
                )
            }
        })

        binding.recordList.apply {
            layoutManager = LinearLayoutManager(this@MyRedPackageFragment.context)
            // The adapter reports selection changes through WithdrawListener, which updates the
            // button texts and lastSelectId.
            adapter = RedPackageWithdrawListAdapter().apply {
                setWithdrawListener(object : WithdrawListener {
                    override fun onWithdraw(item: GameRedPackageWithdrawBean?) {
                        onSelectRedPackageChange(item)
                    }
                })
            }
        }

        binding.fourthImage.setOnClickListener(InviteEntryClickListener())

        binding.thirdStateText.setOnClickListener(WaysDialogClickListener())

        binding.firstStateText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // A missing package info or invite stage counts as 0, so the toast is shown
                // instead of the dialog.
                val exchangeRose =
                    mViewModel.packageInfoFlow.value?.fixed_invite_stage?.exchange_rose ?: 0L
                if (exchangeRose <= 0L) {
                    ToastUtils.showToast("邀请可提现余额不足")
                    return
                }
                NavigatorHolder.showDialog(
                    DialogFactory.createDialog(
                        ExchangeHintBlock(this@MyRedPackageFragment)
                    )
                )
            }
        })

        binding.fifthStateText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {

                // Reads money_value from the fixed invite stage; it is both the guard here and the
                // amount passed to WithdrawHintBlock.
                val need = mViewModel.packageInfoFlow.value?.fixed_invite_stage?.money_value ?: 0L
                if (need <= 0L) {
                    ToastUtils.showToast("邀请可提现余额不足")
                    return
                }

                val withdrawBean = mViewModel.packageInfoFlow.value?.fixed_invite_stage
                if (withdrawBean != null && checkIsOverLimit(withdrawBean)) {
                    return
                }

                NavigatorHolder.showDialog(
                    DialogFactory.createDialog(
                        WithdrawHintBlock(need, this@MyRedPackageFragment)
                    )
                )
            }
        })
    }

    private fun checkEnoughMoney(): Boolean {
        // Missing data counts as 0 on both sides, so with no selection the need is 0 and the check
        // passes; for example 300 available against a 500 item fails.
        val available = mViewModel.packageInfoFlow.value?.red_packet ?: 0L
        val need = getSelectItem()?.money_value ?: 0L
        if (available < need) {
            return false
        }
        return true
    }

    private fun checkHasTimes(): Boolean {
        // Only an explicit 0 blocks; a null limit_times or no selection is treated as having times
        // left.
        val times = getSelectItem()?.limit_times
        if (times == 0) {
            return false
        }
        return true
    }

    /**
     * Returns true when a dialog was shown and the caller must stop; false lets the caller
     * continue with the normal flow.
     */
    private fun checkIsOverLimit(bean: GameRedPackageWithdrawBean): Boolean {
        val monthLimit = mViewModel.packageInfoFlow.value?.month_limit ?: 0L
        val monthCashed = mViewModel.packageInfoFlow.value?.month_cashed ?: 0L

        // Hard stop: the cap is already used up, e.g. limit 500 and 500 cashed, so only a
        // single-button notice is shown. A cashed amount of 0 never reaches this branch.
        if (monthCashed != 0L && monthCashed >= monthLimit) {
            NavigatorHolder.showDialog(
                WithdrawLimitTipsDialog().apply {
                    bindDataAndAction(
                        mSingleButton = true,
                        content = "每月红包提现限额${PriceFormatter.formatMoneyWithUnit(monthLimit)}，你已达上限，请下月再试",
                        listener = EmptyAction
                    )
                }
            )
            return true
        }

        // This is a partial over-limit request. For example, with a limit of 500, 300 cashed and a
        // 250 item, the total of 550 is at least 500, so the dialog offers 200. Landing exactly on
        // the limit also prompts. Confirming withdraws with isForce = true.
        if (monthCashed < monthLimit && monthCashed + bean.money_value >= monthLimit) {
            NavigatorHolder.showDialog(
                WithdrawLimitTipsDialog().apply {
                    bindDataAndAction(
                        mSingleButton = false,
                        content = "每月红包提现限额${PriceFormatter.formatMoneyWithUnit(monthLimit)}，你本次申请超限，是否提现${PriceFormatter.formatMoneyWithUnit(monthLimit - monthCashed)}",
                        listener = {
                            mViewModel.withDraw(bean = bean, isForce = true)
                        }
                    )
                }
            )
            return true
        }

        // Reached when the request stays under the cap, e.g. limit 500, 300 cashed and a 100 item,
        // or when limit and cashed are both 0.
        return false
    }

    private fun initWithDrawMsgView() {
        mBinding?.apply {
            // User swipes are disabled so only the auto-scroll helper moves the vertical message
            // pager.
            pager.isUserInputEnabled = false
            pager.orientation = ViewPager2.ORIENTATION_VERTICAL
            pager.adapter = WithDrawMsgAdapter()
        }
    }

    private fun onSelectRedPackageChange(item: GameRedPackageWithdrawBean?) {
        lastSelectId = item?.stage_id ?: -1
        mBinding?.apply {
            // Stage 4 gets an extra prefix and hides firstStateLayout; a null item gives an empty
            // money name and a coin count of 0.
            fourthStateText.text = "${if (item?.stage_id == 4) "完成牵手 " else ""}提现${item?.money_name ?: ""}到微信"
            thirdText.text = "${item?.exchange_rose ?: 0L}金币"

            firstStateLayout.visibility = if (item?.stage_id == 4) View.GONE else View.VISIBLE
        }
    }

    internal fun startShowWithdrawMsg(data: List<GameRedPackageWithdrawMsgBean>?) {
        if (mBinding?.pager == null) return
        // Null data leaves the current banner and visibility as they are, while an empty list
        // hides the section and stops scrolling.
        if (data == null) return
        if (data.isEmpty()) {
            mBinding?.apply {
                secondStateLayout?.gone()
            }

            mAutoScrollHelper?.stop()
            return
        }

        if (mAutoScrollHelper == null) {
            // Created only once, with a 3000 ms interval; later calls reuse it and only replace
            // the adapter data.
            mAutoScrollHelper = AutoScrollBanner(mBinding?.pager ?: return, 3_000L)
        }
        mBinding?.secondStateLayout?.makeVisible()

        // Repeat the messages so the auto-scrolling pager appears endless.
        val infinitiveList = mutableListOf<GameRedPackageWithdrawMsgBean>()
        // Integer division: 3 messages give 33 extra copies plus the original, 102 items; more
        // than 100 messages give 0 extra copies, so the list is shown once.
        val times = if (data.isNotEmpty()) 100 / data.size else 0
        infinitiveList.addAll(data)
        repeat(times) {
            infinitiveList.addAll(data)
        }
        (mBinding?.pager?.adapter as? WithDrawMsgAdapter)?.setData(infinitiveList)
        mAutoScrollHelper?.start()
    }


    internal fun tryShowHand() {
        if (isHandShowed) return

        if (!checkEnoughMoney()) return

        if (!checkHasTimes()) return

        if (getSelectItem()?.stage_id != 1) return
        // The flag is set before the context and view checks, so if the guide cannot be shown it
        // is still not tried again.
        isHandShowed = true

        val ctx = context
        val targetView = mBinding?.fourthStateText
        if (ctx != null && targetView != null) {
            val full = RedPackageJalveRixFullScreenView.showForActivity(
                context = ctx,
                guideAnchorView = targetView,
                extend = 30.dpToPxInt()
            )
            full?.showHandAnim(targetView)
            full?.onClickGuideAreaListener = View.OnClickListener {
                full?.dismissGuide()
                GardenTracker.trackGuideStep("4-6")
                // Closing the guide replays a click on the withdraw button, so its listener runs
                // the usual withdraw checks.
                targetView.performClick()
            }
        }
        // Tracked whenever the checks above pass, even when no context or target view was
        // available to show the guide.
        GardenTracker.trackGuideStep("4-5")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the banner's auto-scroll when the fragment is destroyed; the view binding itself
        // is kept.
        mAutoScrollHelper?.stop()
    }

    override fun onResume() {
        super.onResume()
        val event = AnalyticsEvent("cydanix_page_view")
            .put("\$title", "redpackage_withdrawal")
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(event)

        // Returns early when no package info is loaded yet or no cash stage carries this hint.
        val stage = mViewModel.packageInfoFlow.value?.cash_stage?.find { it.stage_hint == "limit_first_158" } ?: return
        // Package info is reloaded on resume only while this garden stage still has levels left to
        // complete.
        if (stage.extra?.isGarden == true && stage.gardenCurrentLevel < stage.gardenTotalLevel) {
            mViewModel.loadPackageInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(titleBar) { v, insets ->
                val statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = statusHeight
                }
                // The insets are returned unconsumed, so other views still receive them.
                insets
            }
            // Asks for a fresh insets pass so the listener runs for a view that is already
            // attached.
            ViewCompat.requestApplyInsets(titleBar)
        }
    }
}
