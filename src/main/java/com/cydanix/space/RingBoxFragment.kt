/*
 * Shows a four-column grid of rings for a member and target pair. The rows come from the module's
 * space config, and the received-ring counts come from a view model fetch. onViewCreated runs in a
 * set order: it attaches the observer, builds the grid and adapter, then calls loadData. loadData
 * sets the rows and asks for the fetch. Each fetch result reaches bindPageUI. bindPageUI totals
 * exchange_num over the rings that also appear in the config's check-in limited list, then hands
 * the rings and that total to the adapter. A successful exchange dialog triggers a new fetch, and
 * onResume rebinds the last result.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.core.common.data.zalvonor.ZalvonorResultBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.CpSpaceCfgBean
import com.cydanix.zalvonor.bean.RingBoxItemViewData
import com.cydanix.zalvonor.databinding.FragmentRingBoxBinding
import com.cydanix.zalvonor.viewmodel.ZalvonorViewModel
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import app.session.AuthSession
import app.spine.StatusBarUtils

/**
 * Ring box page for the route's memberId and targetId: config rows are listed first, and the
 * received-ring counts come from the zalvonor fetch.
 */
open class RingBoxFragment : BaseImmersiveFragment() {

    /**
     * Filled from the route's "member_id". It is compared with AuthSession.userId to decide
     * whether the gift-exchange section is shown, and it is required for any fetch.
     */
    var memberId: String? = null
    /**
     * Filled from the route's "target_id". While it is null, updateRingCountInfo returns without
     * fetching.
     */
    var targetId: String? = null

    private var zalvonorViewModel: ZalvonorViewModel? = null
    private var cpRingAdapter: RingBoxAdapter? = null
    private var exchangeDialog: RingExchangeDialog? = null
    private var ringDetailDialog: RingDetailDialog? = null

    private var currentMember: Member? = null
    /**
     * Holds the last result given to bindPageUI so that onResume can rebind it. It is replaced
     * only when the space config is available.
     */
    private var zalvonorBean: ZalvonorResultBean? = null

    /**
     * Inflated once and reused by later onCreateView calls, since nothing here sets it back to
     * null.
     */
    var binding: FragmentRingBoxBinding? = null

    @SuppressLint("SetTextI18n")
    private fun bindPageUI(bean: ZalvonorResultBean?) {
        // Without the space config nothing is bound, and zalvonorBean keeps its previous value.
        val cpSpaceCfg =
            ConfigManager.moduleConfigHolder.get()?.cp_space_cfg ?: return
        zalvonorBean = bean
        binding ?: return
        // 收到的戒指
        val rings = bean?.rings ?: run {
            cpRingAdapter?.updateRings(ArrayList(), 0)
            return
        }
        // For an empty rings list, ringCount keeps whatever value the bean already had.
        if (rings.size > 0) {
            var receivedCount = 0L
            // Each ring is counted only if its id matches a check_in_limit_rings id. Example: the
            // limit ids are 5 and 7, and the result has ring 5 with exchange_num 2, ring 6 with 3,
            // and ring 7 with 1. The total is 2 + 1 = 3.
            rings.map { ring ->
                val exchangeLimits = cpSpaceCfg.check_in_limit_rings
                if (exchangeLimits?.filter { it?.id == ring.id }?.isNotEmpty() == true) {
                    receivedCount += ring.exchange_num
                }
            }
            // Writes into the same object held in zalvonorBean. A rebind from onResume therefore
            // recomputes the same total.
            bean.ringCount = receivedCount
        }
        cpRingAdapter?.updateRings(rings, bean.ringCount)
    }

    /**
     * Builds the full row list in a fixed order: a title (viewType 0) followed by affirmation
     * rings (viewType 1), then a title followed by check-in limited rings. Null config entries are
     * dropped.
     */
    private fun handlerViewData(spaceCfg: CpSpaceCfgBean) {
        val viewData = ArrayList<RingBoxItemViewData>()
        // 标题 - 定情戒指
        val affirmationTitle = RingBoxItemViewData().apply {
            viewType = 0
            title = "定情戒指"
        }
        viewData.add(affirmationTitle)

        // 定情戒指
        spaceCfg.affirmation_rings?.mapNotNull { it }?.map { ring ->
            val viewItem = RingBoxItemViewData().apply {
                viewType = 1
                this.ring = ring
            }
            viewData.add(viewItem)
        }

        // 标题 - 打卡限定
        val checkInTitle = RingBoxItemViewData().apply {
            viewType = 0
            title = "打卡限定戒指"
        }
        viewData.add(checkInTitle)

        // 打卡戒指
        spaceCfg.check_in_limit_rings?.mapNotNull { it }?.map { ring ->
            val viewItem = RingBoxItemViewData().apply {
                viewType = 1
                this.ring = ring
            }
            viewData.add(viewItem)
        }
        // The gift section is shown only when the page belongs to the signed-in user. It uses
        // viewType 3 for its title and viewType 2 for each exchange entry.
        if (memberId == AuthSession.userId) {
            // 标题 - 礼物
            val exchangeTitle = RingBoxItemViewData().apply {
                viewType = 3
                title = "礼物领取"
            }
            viewData.add(exchangeTitle)

            // 礼物兑换
            spaceCfg.exchange_info?.mapNotNull { it }?.map { bean ->
                val viewItem = RingBoxItemViewData().apply {
                    viewType = 2
                    exchange_info = bean
                }
                viewData.add(viewItem)
            }
        }
        // Replaces the adapter's rows. The counts arrive separately through updateRings once the
        // fetch completes.
        cpRingAdapter?.setData(viewData)
    }

    private fun initView() {
        setImmersive(true)
        setLightStatus(false)
        setLightNavbar(false)
        setTranslucentNavbar(true)
        // Without a context, no listeners, margins or adapter are set up.
        val context = this.context ?: return
        binding?.apply {
            ringImage.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // Tapping ringImage leaves the page through the navigator.
                    NavigatorHolder.popBack()
                }
            })
            val layoutParams =
                frame.layoutParams as? ViewGroup.MarginLayoutParams
            // Pushes the content frame down by the status bar height, because the page is drawn
            // immersive under the status bar.
            layoutParams?.setMargins(
                0, StatusBarUtils.getStatusBarHeight(context), 0, 0
            )
            frame.layoutParams = layoutParams

            val gridLayoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            recyclerView.apply {
                layoutManager = gridLayoutManager
                setHasFixedSize(true)
                isNestedScrollingEnabled = false

                // The adapter is created here, so loadData and bindPageUI do nothing to rows until
                // initView has run.
                cpRingAdapter = RingBoxAdapter().apply {
                    setupSpanSizeLookup(gridLayoutManager)
                }
                adapter = cpRingAdapter
            }

            cpRingAdapter?.setExchangeClickListener {
                showExchangeDialog(it)
            }

            cpRingAdapter?.setRingClickListener {
                showRingDialog(it)
            }
        }
    }

    private fun initViewModelObserver() {
        // The view model is created once per fragment instance; the observer is bound to the
        // viewLifecycleOwner of each new view.
        if (zalvonorViewModel == null) {
            zalvonorViewModel = ViewModelProvider(this).get(ZalvonorViewModel::class.java)
        }
        zalvonorViewModel?.getResultLiveData()?.observeSelectively(false, viewLifecycleOwner) { bindPageUI(it) }
    }

    private fun loadData() {
        val spaceCfg =
            ConfigManager.moduleConfigHolder.get()?.cp_space_cfg ?: return
        this.handlerViewData(spaceCfg)
        currentMember = AuthSession.getStore().getCurrentMember()
        updateRingCountInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Router.inject fills memberId and targetId before any view is created.
        Router.inject(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = FragmentRingBoxBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before loadData, since updateRingCountInfo does nothing while
        // zalvonorViewModel is null.
        initViewModelObserver()
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any dialogs still held from earlier taps. The dialogs' dismissAllowingStateLoss
        // ignores calls when they are no longer attached.
        exchangeDialog?.dismissAllowingStateLoss()
        ringDetailDialog?.dismissAllowingStateLoss()
    }

    private fun showExchangeDialog(viewData: RingBoxItemViewData) {
        // Only rows that carry exchange_info open the exchange dialog.
        val exchangeInfo = viewData.exchange_info ?: return
        fragmentManager?.let {
            exchangeDialog = RingExchangeDialog.newInstance(exchangeInfo)
            exchangeDialog?.show(it, "ring_exchange")
            exchangeDialog?.setOnExchangeSuccessListener {
                // After a successful exchange, the counts are fetched again, and the result
                // redraws the grid through bindPageUI.
                updateRingCountInfo()
            }
        }
    }

    private fun showRingDialog(viewData: RingBoxItemViewData) {
        val ring = viewData.ring ?: return
        // Rings with a num of zero or below open no detail dialog.
        if (ring.num <= 0) {
            return
        }
        fragmentManager?.let {
            ringDetailDialog = RingDetailDialog.newInstance(ring)
            ringDetailDialog?.show(it, "ring_exchange")
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding != null) {
            // Rebinds the last result so that the counts are recomputed against the current
            // config.
            zalvonorBean?.let { bindPageUI(it) }
        }
    }

    // 更新戒指信息
    private fun updateRingCountInfo() {
        // Both ids are needed. The result comes back through the live data observed in
        // initViewModelObserver, not as a return value.
        val memberId = memberId ?: return
        val targetId = targetId ?: return
        zalvonorViewModel?.fetchZalvonorForTarget(memberId, targetId)
    }


}
