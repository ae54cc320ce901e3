/*
 * Shows a full-screen bottom dialog that lists garden playmates page by page, lets the user accept
 * a relation request or steal from a playmate's garden, and plays a rising reward animation for
 * the amounts stolen. onCreateView inflates the binding once and calls initView, which wires the
 * title bar and the adapter and then starts the first load. refreshData and loadMoreData share
 * mFriendListPage as the next page to request, and each runs in lifecycleScope, so its work is
 * cancelled when the fragment is destroyed. A steal goes from the adapter callback through
 * pickGarden to playStealRedPackageAnim, which calls both showFlyAnim overloads in turn.
 */
package com.velneto.game.mining.dialog

import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.holder.DataHolder
import app.common.holder.VitalityInfo
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.garden.api2.GardenApi
import app.garden.route.MiscIds
import app.garden.ui2.FlyAnimator
import router.Router
import location.convertPointForView
import com.quararo.game.game_common.dialog.GameGetMorePowerDialog
import com.cydanix.PriceFormatter
import com.cydanix.dpToPxInt
import com.cydanix.feature.common.bean.bean.TtFriendListItemBean
import com.cydanix.feature.common.bean.bean.TtFriendListResponse
import com.cydanix.feature.config.bean.AppConfiguration
import com.velneto.game.mining.adapter.GardenPlaymateListAdapter
import com.velneto.game.mining.bean.GardenPickResult
import com.velneto.game.mining.databinding.GardenPlaymateListDialogBinding
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding
import com.velneto.game.mining.widget.artinum.ArtisticNumberView
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GardenPlaymateListDialog : BaseBottomDialogFragment() {

    /**
     * Created on the first animation and reused for every later one.
     */
    private var flyAnim: FlyAnimator? = null

    private var mBinding: GardenPlaymateListDialogBinding? = null

    /**
     * Page number the next load-more request will fetch; refreshData resets it to 1, and both
     * loaders advance it only when the response says has_more.
     */
    private var mFriendListPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept once created, so later calls return the same root and skip initView,
        // meaning listeners are not registered twice and the list is not reloaded.
        if (mBinding == null) {
            val binding = GardenPlaymateListDialogBinding.inflate(inflater, container, false)
            mBinding = binding
            initView()
        }
        return mBinding?.root
    }
    override fun onStart() {
        super.onStart()

        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    private fun initView() {
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        initTitleView()
        initAdapter()
        // The adapter must be attached before the load finishes, because refreshData finds it
        // through playmateList.adapter and skips the list update when the cast fails.
        refreshData()
        // 拦截退出事件
        setOnBackListener {
            // do nothing
        }
    }

    private fun initTitleView() {
        mBinding?.run {
            titleView.setOnClickBackListener {
                dismissAllowingStateLoss()
            }
            titleView.setOnClickAddPowerListener {
                NavigatorHolder.showDialog(GameGetMorePowerDialog().apply {
                    setOnGetEnergy {
                        ToastUtils.showMessage("领取成功")
                        // Reloading refreshes the vitality values in the title bar from the new
                        // response.
                        refreshData()
                    }
                })
            }
        }
    }

    private suspend fun loadFriendList(page: Int): TtFriendListResponse? {
        return GardenApi.create().relationList(page)
    }

    private fun initAdapter() {
        mBinding?.run {
            refreshLayout.setListener(
                { refreshData() },
                { loadMoreData() }
            )

            // Set up RecyclerView
            playmateList.layoutManager = LinearLayoutManager(context)
            val adapter = GardenPlaymateListAdapter()
            adapter.setListener(object : GardenPlaymateListAdapter.Listener {
                // 同意
                override fun onItemClick(bean: TtFriendListItemBean) {
                    // The result of paidRelation is ignored; the toast shows once the call
                    // returns, and the list is then reloaded from page 1.
                    lifecycleScope.launch {
                        paidRelation(bean)
                        ToastUtils.showMessage("已同意")
                        // 刷新数据
                        refreshData()
                    }
                }

                // 偷取红包
                override fun onItemClickWithRect(bean: TtFriendListItemBean, rect: Rect) {
                    lifecycleScope.launch {
                        val id = bean?.user_info?.id
                        // A null pick result ends here, with no toast, animation or row update.
                        val res = pickGarden(id) ?: return@launch
                        ToastUtils.showMessage("偷取成功")
                        // A missing amount counts as zero, so no animation plays for that amount.
                        val gold = res?.gold_val ?: 0L
                        val cash = res?.red_packet ?: 0L
                        playStealRedPackageAnim(rect, gold, cash)
                        // Marks the row as stolen in memory and redraws only that item instead of
                        // reloading the whole list.
                        bean?.user_info?.had_steal = true
                        adapter.notifyItemChangedByData(bean)
                    }
                }
            })
            playmateList.adapter = adapter
        }
    }

    private fun refreshData() {
        lifecycleScope.launch {
            mFriendListPage = 1
            val data = loadFriendList(mFriendListPage)
            // For example, page 1 with has_more true sets the counter to 2 and enables load-more,
            // so the next loadMoreData fetches page 2; otherwise load-more is switched off.
            if (data?.has_more == true) {
                mFriendListPage++
                mBinding?.refreshLayout?.setLoadMoreEnable(true)
            } else {
                mBinding?.refreshLayout?.setLoadMoreEnable(false)
            }
            // Missing vitality fields, or a null response, show as zero.
            mBinding?.titleView?.updateView(
                VitalityInfo(
                    data?.cur_vit ?: 0L,
                    data?.total_vit ?: 0L
                )
            )
            // A null response or list gives an empty holder list, which is still passed to the
            // adapter.
            val holders = mutableListOf<DataHolder<TtFriendListItemBean>>()
            holders.addAll(data?.list?.map {
                DataHolder(it)
            }.orEmpty())
            (mBinding?.playmateList?.adapter as? GardenPlaymateListAdapter)?.updateItems(
                holders,
                true
            )
            // Both indicators stop whether or not the request returned data.
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }
    }

    private fun loadMoreData() {
        lifecycleScope.launch {
            // Uses the stored page without resetting it, so it continues from where the last
            // refresh or load-more left off.
            val data = loadFriendList(mFriendListPage)
            if (data?.has_more == true) {
                mFriendListPage++
                mBinding?.refreshLayout?.setLoadMoreEnable(true)
            } else {
                mBinding?.refreshLayout?.setLoadMoreEnable(false)
            }
            val holders = mutableListOf<DataHolder<TtFriendListItemBean>>()
            holders.addAll(data?.list?.map {
                DataHolder(it)
            }.orEmpty())
            (mBinding?.playmateList?.adapter as? GardenPlaymateListAdapter)?.updateItems(
                holders,
                false
            )
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }
    }

    private suspend fun paidRelation(data: TtFriendListItemBean?): Any? {
        // The gift id comes from the module config and falls back to 947 when the config or the
        // field is missing.
        val config = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        val giftId =
            config?.audio_tryst_triadic_config?.request_friends_gift_id ?: 947
        // Missing relation fields are sent as an empty string or 0 instead of failing.
        return GardenApi.create().paidRelation(
            data?.relation?.target_uid ?: "",
            data?.relation?.type ?: 0,
            data?.relation?.scene_id ?: 0,
            data?.relation?.scene_type ?: "",
            giftId,
        )
    }

    private suspend fun pickGarden(targetId: String?): GardenPickResult? {
        // A null user id is sent as an empty string.
        return GardenApi.create().pickFruit(targetId ?: "")
    }

    private fun playStealRedPackageAnim(
        globalRect: Rect?,
        goldVal: Long,
        cashVal: Long
    ) {
        // Runs in its own coroutine so the caller is not suspended by the delay between the two
        // animations.
        lifecycleScope.launch {
            globalRect ?: return@launch
            if (goldVal > 0) {
                showFlyAnim(ANIM_TYPE_MINE, goldVal, globalRect)
            }
            // Gold plays first; the 500 ms pause applies only when gold was shown, so with gold 0
            // and cash 30 the cash animation starts at once.
            delay(if (goldVal > 0) 500 else 0)
            if (cashVal > 0) {
                showFlyAnim(ANIM_TYPE_RED_PACKET, cashVal, globalRect)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showFlyAnim(animType: Int, value: Long, globalRect: Rect?) {
        val rootView = mBinding?.root ?: return
        val ctx = context ?: return
        // Stops early when there is no binding or context, or the fragment is not attached.
        if (!isAdded) return

        val animViewHolder =
            ViewMiningGameStealAnimBinding.inflate(LayoutInflater.from(ctx), rootView, false)
        // Left-to-right layout keeps the icon and number in the same order under right-to-left
        // locales.
        animViewHolder.root.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // Any other animType sets no image or text and still plays the sound and flight.
        when (animType) {
            ANIM_TYPE_MINE -> {
                animViewHolder.primaryImage.setImageResource(MiscIds.ICON_GOLD)
                // Gold shows as the raw number with a plus sign, for example 120 becomes "+120",
                // while cash goes through PriceFormatter.
                animViewHolder.text.setNumberText("+" + value.toString())
            }

            ANIM_TYPE_RED_PACKET -> {
                val valueStr = PriceFormatter.formatMoneyWithUnit(value)
                animViewHolder.primaryImage.setImageResource(MiscIds.ICON_RED_PACKET)
                animViewHolder.text.setNumberText(valueStr)
            }
        }

        // The reward sound is requested once per animation, so twice when both gold and cash are
        // shown.
        Router.buildRoute("/mining/play/reward/sound").navigate()
        showFlyAnim(
            animViewHolder.root,
            globalRect,
            animType,
            animViewHolder.text
        )
    }

    private fun showFlyAnim(
        view: View,
        globalRect: Rect?,
        animType: Int,
        artisticNumberView: ArtisticNumberView
    ) {
        globalRect ?: return
        val rootView = mBinding?.root ?: return
        if (null == flyAnim) {
            flyAnim = FlyAnimator()
        }
        // Worked example: with rect left 500, width 100 and animation width 260, start x is 500 -
        // (260 - 100) = 340, so the view's right edge lines up with the rect's right edge at 600;
        // it then rises 62dp straight up.
        val yOffset = 62.dpToPxInt()
        val startPoint =
            PointF(
                (globalRect.left - (getAnimViewWidth(artisticNumberView) - globalRect.width())).toFloat(),
                globalRect.top.toFloat()
            )
        val finishPoint = PointF(startPoint.x, startPoint.y - yOffset)
        // Both points are converted with convertPointForView against the root view before the
        // flight starts; the completion callback does nothing.
        flyAnim?.startFlight(
            rootView,
            view,
            startPoint.convertPointForView(rootView),
            finishPoint.convertPointForView(rootView)
        ) {

        }
    }

    private fun getAnimViewWidth(artisticNumberView: ArtisticNumberView): Int {
        // The number's width plus 30dp of padding on each side.
        return artisticNumberView.getViewWidth() + (2 * 30).dpToPxInt()
    }

    override fun dismissAllowingStateLoss() {
        // Dismissal is skipped when the fragment is detached or has no fragment manager.
        if (!isAdded) return
        if (null == fragmentManager) return
        super.dismissAllowingStateLoss()
    }

    companion object {

        const val ANIM_TYPE_MINE = 0
        const val ANIM_TYPE_RED_PACKET = 1

        /**
         * Always given an empty arguments bundle.
         */
        fun newInstance() = GardenPlaymateListDialog().apply {
            arguments = Bundle()
        }

        /**
         * Shows a new instance through NavigatorHolder with the given manager and returns it to
         * the caller.
         */
        fun show(childFragmentManager: FragmentManager?): GardenPlaymateListDialog {
            return newInstance().apply {
                NavigatorHolder.showDialog(this, childFragmentManager)
            }
        }
    }
}
