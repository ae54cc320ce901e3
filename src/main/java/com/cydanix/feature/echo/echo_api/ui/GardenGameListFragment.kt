/*
 * Shows the garden game screen: a refreshable, pageable friend list, with a game component row,
 * fly-in reward animations and a teen-mode overlay. Pull-to-refresh runs refreshData, which resets
 * mFriendListPage to 1 and replaces the list. Load-more runs loadMoreData, which appends the page
 * held in mFriendListPage. Both send their rows to GardenGameListAdapter and then stop the refresh
 * indicators. Item callbacks call GardenApi through httpResult. A successful pick runs
 * playStealRedPackageAnim, then showFlyAnim, then FlyingViewAnimator. Scrolling starts or cancels
 * one coroutine that collects the repository's claimState.
 */
package com.cydanix.feature.echo.echo_api.ui

import com.cydanix.feature.echo.echo_api.ui.R

import app.session.AuthSession
import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.event3.FlyingViewAnimator
import app.garden.ui.GardenAnimator as PulseAnimator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garden.api2.GardenApi
import app.viewmodel.ComponentBinder
import com.quararo.game.game_common.dialog.GameGetMorePowerDialog
import com.cydanix.ChannelRiskChecker
import com.cydanix.PriceFormatter
import com.cydanix.dpToPxInt
import com.cydanix.feature.common.bean.bean.TtFriendListItemBean
import com.cydanix.feature.common.bean.bean.TtFriendListResponse
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.echo.echo_api.adapter.FriendListItemCallback
import com.cydanix.feature.echo.echo_api.adapter.GardenGameListAdapter
import com.cydanix.feature.echo.echo_api.bean.GardenPickResult
import com.cydanix.feature.echo.echo_api.databinding.FragmentGardenGameListBinding
import com.velneto.game.mining.component.GardenGameRootComponent
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding
import com.velneto.game.mining.widget.artinum.ArtisticNumberView
import com.daltavia.core.common.kotlin_ext.HttpResult
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseFragment
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import events.TeenModeEvent
import app.common.holder.ComponentHolder
import app.common.holder.DataHolder
import app.common.holder.EmptyHolderTwo
import app.common.holder.VitalityInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.log6.LogFacade
import app.dranolor.dialog.NavigatorHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.jalverix.GardenGameDataRepository
import router.Router
import app.spine.convertPointForView
import app.common3.ToastUtils
import com.daltavia.core.common.kotlin_ext.launchSafe as launchTask

class GardenGameListFragment : BaseFragment(true) {

    /**
     * showFlyAnim uses these values to pick the icon and text: MINE shows "+" and the raw count,
     * and RED_PACKET shows the count through PriceFormatter.
     */
    companion object {
        const val ANIM_TYPE_MINE: Int = 0       // 挖矿
        const val ANIM_TYPE_RED_PACKET: Int = 1       // 红包
    }


    /**
     * Nothing in this class sets it back to null, so a recreated view reuses the same binding, and
     * initView runs once per fragment instance.
     */
    var mBinding: FragmentGardenGameListBinding? = null
    /**
     * Created on the first fly animation and reused by every later one.
     */
    private var flyAnim: FlyingViewAnimator? = null
    private val TAG = "GardenGameListFragment"

    /**
     * Bound in onCreate and given its animation callbacks in initView. refreshData puts it in the
     * list as a row unless the channel's garden switch is on.
     */
    private val rootComponent = GardenGameRootComponent()
    /**
     * Keeps at most one claimState collector: each new launch and each scroll back to the top
     * cancels the previous one first.
     */
    private var miningGameNotifyJob: Job? = null

    /**
     * Next page to request. Refresh loads page 1 and moves it to 2 when has_more is true.
     * Load-more then requests 2 and moves it to 3 only if has_more is true again.
     */
    private var mFriendListPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment life, not the view's, so handlers must use mBinding
        // null-safely; unregistered in onDestroy.
        EventBusProxy.register(this)
        ComponentBinder.bind(rootComponent, requireContext(), this)

    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        // Default view model factories receive no creation extras from this fragment, such as its
        // arguments.
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentGardenGameListBinding.inflate(inflater, container, false)
            initView()
        }

        // Runs on every view creation. It is null without arguments, and 0 when arguments exist
        // but lack the key.
        mBinding?.root?.tag = arguments?.getInt("fragment_type")
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.topView?.let {
            // Applies the status and navigation bar top inset as topView's top margin. The insets
            // are returned unconsumed, so other views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                // 获取系统 inset 值
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())


                val params = v.layoutParams as? ViewGroup.MarginLayoutParams
                params?.topMargin = systemBarsInsets.top
                v.layoutParams = params
                insets
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)

    }

    /**
     * Runs on the main thread because the handler changes view visibility and listeners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenModelStateAlert(event: TeenModeEvent) {
        initTeenModelLayoutVisible()
    }

    private fun initAdapter() {
        val binding = mBinding ?: return
        // The first lambda handles refresh: it sends Refresh to the component's view model,
        // updates the coin view and reloads the list. The second lambda handles load-more.
        binding.refreshLayout.setListener({
            rootComponent.viewModel.actionFlow.tryEmit(GardenGameRootComponentViewModel.Action.Refresh)
            binding.topView.updateCoinView(this@GardenGameListFragment)
            refreshData()

        }, {
            loadMoreData()
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Created once; the item callbacks below capture this instance to update single rows.
        val adapter = GardenGameListAdapter()
        adapter.let {
            it.setListener(object : FriendListItemCallback {

                override fun onItemClick(bean: TtFriendListItemBean) {

                    // A failed request gets no feedback here. On success the toast shows and the
                    // whole list reloads from page 1.
                    lifecycleScope.launchTask {
                        val paidRelation = paidRelation(bean)
                        if (paidRelation is HttpResult.OnHttpSuccess) {
                            ToastUtils.showText("已同意")
                            refreshData()
                        }
                    }

                }

                override fun onItemExposed(
                    bean: TtFriendListItemBean,
                    rect: Rect
                ) {

                    // Each exposure sends its own pick request for the item's user id. On success
                    // the fly animations start from the exposed item's rect, and the row is
                    // redrawn with had_steal set.
                    lifecycleScope.launchTask {
                        val pickRes = pickGarden(bean?.user_info?.id)

                        if (pickRes is HttpResult.OnHttpSuccess) {
                            // 偷取成功
                            ToastUtils.showText("偷取成功")
                            val data = pickRes.data
                            // Missing values become 0, which skips that animation in
                            // playStealRedPackageAnim.
                            playStealRedPackageAnim(rect, data?.gold_val ?: 0, data?.red_packet ?: 0)
                            //更新adapter
                            bean?.user_info?.had_steal = true
                            adapter.notifyItemChangedByData(bean)

                        }
                    }

                }


                // Despite its name, this opens the recommended rooms screen instead of paging the
                // list.
                override fun onLoadMore() {
                    NavigatorHolder.navigateTo(RecommendFriendRoomsFragment())

                }

                // Opens the power dialog; the list is reloaded only after energy is claimed.
                override fun onRefresh() {
                    val dialog = GameGetMorePowerDialog()
                    dialog.setOnGetEnergy {
                        ToastUtils.showText("领取成功")
                        refreshData()
                    }

                    NavigatorHolder.showDialog(dialog)

                }


            })
        }

        binding.recyclerView.adapter = adapter


    }


    private fun initMiningGameNotify() {
        val binding = mBinding ?: return
        binding.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = mBinding?.recyclerView?.layoutManager as? LinearLayoutManager
                ?: return

                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

                LogFacade.info(
                    TAG,
                    "initMiningGameNotify onScrolled, dx:" + dx + ", dy:" + dy
                            + ",firstVisibleItemPosition::" + firstVisibleItemPosition
                )
                // At position 0 the notice is hidden and nothing collects. Any other position
                // cancels the current collector and starts a new one on every scroll callback,
                // which passes each claimState to notifyView.
                if (firstVisibleItemPosition == 0) {
                    miningGameNotifyJob?.cancel()
                    mBinding?.notifyView?.dismiss()
                } else {
                    miningGameNotifyJob?.cancel()
                    miningGameNotifyJob = lifecycleScope.launchTask {
                        // 持续监听挖矿通知状态
                        GardenGameDataRepository.claimState.collect { state ->
                            mBinding?.notifyView?.update(
                                state.isFull,
                                this@GardenGameListFragment,
                                mBinding?.recyclerView
                            )
                        }
                    }
                }

            }
        })
    }

    private fun initTeenModelLayoutVisible() {
        // The overlay shows only when is_young is exactly true; false or null hides it.
        val member = AuthSession.getStore().member
        val relativeLayout = mBinding?.relativeLayout
        if (member.is_young == true) {
            Router.buildRoute("/destroy/float/view").navigate()
            relativeLayout?.visibility = View.VISIBLE
        } else {
            relativeLayout?.visibility = View.GONE
        }
        // The click listener is set again on each call, which replaces the previous one;
        // NoDoubleClickListener filters repeated taps.
        mBinding?.textOne?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                Router.buildRoute("/member/setting/teen/password")
                    .addParameter("page_mode", "mode_close_teen")
                    .navigate()
            }

        })
    }

    /**
     * Called only from onCreateView right after inflation, so mBinding is non-null here.
     */
    private fun initView() {
        mBinding?.let { binding ->
            initAdapter()

            binding.topView.initView(this.lifecycle)
            // Flies the mined text from startView to the mine counter, then shows the repository
            // total plus num. For example, a total of 120 and num 5 shows "125". The counter then
            // pulses.
            rootComponent.claimAnimCallback = { startView, mineText, num ->

                binding.mineralFlyView.flyMineToV2(
                    mineText,
                    startView,
                    binding.topView.binding.containerMine,

                    )
                binding.topView.binding.textMine.text = GardenGameDataRepository.gardenInfo.currentTotalGoldCount() .plus(num).toString()
                PulseAnimator.playScalePulse(binding.topView.binding.containerMine).start()

            }

            // Flies the red-packet amount to the target view given by the component.
            rootComponent.redPacketAnimCallback = { startView, targetView, num ->
                binding.redPackageFlyView?.flyRedPackageTo(
                    num,
                    targetView,

                    )
            }

            initMiningGameNotify()


        }
        refreshData()

        initTeenModelLayoutVisible()
    }

    private suspend fun loadFriendList(page: Int): HttpResult<TtFriendListResponse> {
        // Turns thrown errors into OnHttpFail, so callers only branch on the result type.
        return httpResult { GardenApi.create().relationList(page) }

    }

    /**
     * Appends rows (the false flag). On a failed request an empty list is still passed, and the
     * indicators stop.
     */
    private fun loadMoreData() {
        lifecycleScope.launchTask {
            val friendList = mutableListOf<DataHolder<*>>()
            val friendListResult = loadFriendList(mFriendListPage)
            if (friendListResult is HttpResult.OnHttpSuccess) {
                val data = friendListResult.data
                if (data?.has_more == true) {
                    mFriendListPage++
                    mBinding?.refreshLayout?.setLoadMoreEnable(true)
                } else {
                    mBinding?.refreshLayout?.setLoadMoreEnable(false)
                }
                data?.list?.forEach { bean -> friendList.add(DataHolder(bean)) }


            }
            // 更新adapter
            (mBinding?.recyclerView?.adapter as? GardenGameListAdapter)?.updateFriendList(friendList, false)
            // Runs whatever the result was, so the refresh and load-more spinners never stay on.
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()


        }

    }

    /*
     * 付费建立好友关系
     */
    private suspend fun paidRelation(data: TtFriendListItemBean?): HttpResult<Any> {
        // When the config or its field is missing, a fixed fallback gift id is used.
        val appConfiguration = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        val giftId = appConfiguration?.audio_tryst_triadic_config
            ?.request_friends_gift_id ?: 947
        // Missing relation fields are sent as "" or 0, not skipped.
        return httpResult {
            GardenApi.create().paidRelation(
                data?.relation?.target_uid ?: "",
                data?.relation?.type ?: 0,
                data?.relation?.scene_id ?: 0,
                data?.relation?.scene_type ?: "",
                giftId
            )
        }
    }

    /**
     * ## 偷取花园
     */
    private suspend fun pickGarden(targetId: String?): HttpResult<GardenPickResult> {
        // A null target id is sent as "".
        return httpResult { GardenApi.create().pickFruit(targetId ?: "") }
    }

    /*
     * 播放偷取红包动画
     */
    fun playStealRedPackageAnim(rect: Rect?, goldVal: Long, redPacket: Long) {
        // Runs in a coroutine so the delay does not block the main thread. Gold flies first, and
        // the 500 ms wait applies only when gold was shown. For example, goldVal 0 and redPacket 3
        // start the red packet at once.
        lifecycleScope.launchTask {
            if (rect == null) {
                return@launchTask
            }
            //先播放金币飞入动画
            if (goldVal > 0) {
                showFlyAnim(GardenGameListFragment.ANIM_TYPE_MINE, goldVal, rect)

            }
            delay(if (goldVal > 0) 500 else 0)
            //红包飞入动画
            if (redPacket > 0) {
                showFlyAnim(GardenGameListFragment.ANIM_TYPE_RED_PACKET, redPacket, rect)

            }
        }

    }

    /*
     * 刷新数据
     */
    fun refreshData() {
        // Row order: the component row (optional), EmptyHolderTwo when has_invite_reward is true,
        // VitalityInfo, then the friends. The true flag replaces the old list. On failure only the
        // component row, if added, remains.
        lifecycleScope.launchTask {
            val friendList = mutableListOf<DataHolder<*>>()
            // A null setting counts as not true, so the component row is then included.
            if (ChannelRiskChecker.getChannelRiskSetting()?.garden_enable?.switch != true) {
                friendList.add(DataHolder(ComponentHolder(rootComponent)))
            }
                // Page is reset before the request, so a later load-more continues from this
                // refresh.
                mFriendListPage = 1
                val friendListResult = loadFriendList(mFriendListPage)
                if (friendListResult is HttpResult.OnHttpSuccess) {
                    val data = friendListResult.data
                    if (data?.has_invite_reward == true) {
                        friendList.add(DataHolder(EmptyHolderTwo()))
                    }
                    if (data?.has_more == true) {
                        mFriendListPage++
                        mBinding?.refreshLayout?.setLoadMoreEnable(true)
                    } else {
                        mBinding?.refreshLayout?.setLoadMoreEnable(false)
                    }
                    // Missing vitality values show as 0.
                    friendList.add(DataHolder(VitalityInfo(data?.cur_vit?:0L, data?.total_vit?:0L)))

                    data?.list?.forEach { bean -> friendList.add(DataHolder(bean)) }


                }
            // 更新adapter
            (mBinding?.recyclerView?.adapter as? GardenGameListAdapter)?.updateFriendList(friendList, true)
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()

        }


    }

    /*
     * 展示金币或红包飞入动画
     */
    @SuppressLint("SetTextI18n")
    fun showFlyAnim(animType: Int, goldVal: Long, rect: Rect) {

        // Inflating needs a context, and playing needs the binding root; a detached fragment does
        // nothing.
        val binding = mBinding ?: return
        val context = this.context ?: return
        if (!this.isAdded ) {
            return
        }
        val animBinding = ViewMiningGameStealAnimBinding.inflate(LayoutInflater.from(context), binding.root, false)


        // 固定为从左向右排布
        animBinding.root.layoutDirection = View.LAYOUT_DIRECTION_LTR


        // Any other animType keeps the layout's default image and text, but the sound and flight
        // still run.
        when (animType) {
            GardenGameListFragment.ANIM_TYPE_MINE -> {
                animBinding.primaryImage.setImageResource(R.drawable.honor_detail_icon_diamond_add)
                animBinding.text.setNumberText("+" + goldVal)
            }

            GardenGameListFragment.ANIM_TYPE_RED_PACKET -> {

                val price =PriceFormatter. formatMoneyWithUnit(goldVal)
                animBinding.primaryImage.setImageResource(

                    R.drawable.iv_red_packet_add,
                )

                animBinding.text.setNumberText(price)

            }

        }

        // 播放挖矿音效
        Router.buildRoute("/mining/play/reward/sound").navigate()

        showFlyAnim(animBinding.root, rect, animType,animBinding.text)







    }

    private fun showFlyAnim(
        targetView: View,
        rect: Rect?,
        type: Int,
        artisticNumberView: ArtisticNumberView,

        ) {
        if (rect == null) {
            return
        }
        val flyAnim = this.mBinding ?: return
        // Lazily created, then reused.
        if (this.flyAnim == null) {
            this.flyAnim = FlyingViewAnimator()
        }
        // 调试信息，未输出
        "showFlyAnim: startPoint=$rect"
        // 动画终点及其上方 62dp 的中间点
        val endPointF = PointF(rect.left.toFloat() - ( getAnimViewWidth(artisticNumberView) - rect.width() ), rect.top.toFloat())
        // The path arcs through a point 62dp above the end.
        val midPointF = PointF(
            endPointF.x,
            endPointF.y  - 62.dpToPxInt(),
        )


        // Both points are converted into the root binding's coordinates before animating inside
        // it; nothing runs on completion.
        this.flyAnim?.startFlyAnimation(
            flyAnim.root,
            targetView,
            endPointF.convertPointForView(flyAnim.root),
            midPointF.convertPointForView(flyAnim.root)
        )
        {
        }
    }

    /**
     * Text width plus 60dp, which matches the space used in the end-point offset.
     */
    private fun getAnimViewWidth(textView:ArtisticNumberView )= textView.getViewWidth() + 60.dpToPxInt()

    /** The answer of a garden request as an HttpResult: its data, or the failure it threw. */
    private suspend fun <T> httpResult(block: suspend () -> T): HttpResult<T> = try {
        HttpResult.OnHttpSuccess(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        HttpResult.OnHttpFail(e)
    }
}
