/*
 * Shows a grid of garden plots with one floating claim/plant button that is moved over a plot,
 * pulsed, and hidden again as the game state changes. Callers feed it state through
 * updateFarmlandItems, then showOrDismissClaimView, updateFarmlandProcess and updateLight. The
 * bean and land list stored by updateFarmlandItems are later read by button placement, plot taps
 * and the light timer. A tap on the button, on an eligible plot or on a guide overlay runs through
 * onClickPlantClaim, which plays the claim animation when claiming and then calls the outside
 * listener. Two lifecycle-bound jobs, the button pulse and the plot light, are each cancelled
 * before being relaunched, so only one of each runs.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common3.launchJob
import app.garden.ui.GardenAnimator
import app.garden.ui.GardenTracker
import app.garden.res.R
import app.spine.ViewLocationUtil
import app.spine.convertRectForView
import app.jalverix.JalveRixManager
import app.jalverix.JalveRixManager.GuideType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dpToPxInt
import com.cydanix.makeInvisible
import com.cydanix.setVisibleOrGone
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameMineItemsBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 农田区域，包含 16 个地块，支持播种/收取流程及点亮动画。
 *
 * 布局见 [ViewMiningGameMineItemsBinding]。
 *
 * @param context         上下文
 * @param attrs           XML 属性（可选）
 * @param defStyleAttr    默认样式（可选）
 * @param defStyleRes     默认样式资源（可选）
 */
class GardenGameFarmlandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding =
        ViewMiningGameMineItemsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept so startClaimAnim and stopClaimAnim can cancel the running pulse loop before starting
     * another or hiding the button.
     */
    private var claimAnimJob: Job? = null
    private var lightJob: Job? = null

    /**
     * Set by updateFarmlandItems; until then it is null, so onClickPlantClaim skips the claim
     * animation and showClaimAnimFirst plays nothing.
     */
    private var mGameInfoBean: GardenGameInfoBean? = null
    private val itemViewList = ArrayList<GardenGameFarmlandItemView>()
    /**
     * Read by relocateClaimView and the light timer; while null the button is not moved and no
     * plot is lit.
     */
    private var mFarmlands: List<GardenGameInfoBean.GardenLand>? = null

    var onClickPlantClaimListener: OnClickListener? = null

    init {
        clipChildren = false
        binding.hintText.setOnNoDoubleClickListener { onClickPlantClaim() }
        // 收集所有地块 item 视图（farm0-farm15）
        itemViewList.add(binding.plot1)
        // Order matters: list position N maps to land index N, so plot1 is index 0 and plot16 is
        // index 15.
        itemViewList.add(binding.plot2)
        itemViewList.add(binding.plot3)
        itemViewList.add(binding.plot4)
        itemViewList.add(binding.plot5)
        itemViewList.add(binding.plot6)
        itemViewList.add(binding.plot7)
        itemViewList.add(binding.plot8)
        itemViewList.add(binding.plot9)
        itemViewList.add(binding.plot10)
        itemViewList.add(binding.plot11)
        itemViewList.add(binding.plot12)
        itemViewList.add(binding.plot13)
        itemViewList.add(binding.plot14)
        itemViewList.add(binding.plot15)
        itemViewList.add(binding.plot16)
    }

    // 统计已解锁地块数量
    private fun getUnlockCount(list: List<GardenGameInfoBean.GardenLand>): Int {
        return list.count { !it.isLocked }
    }

    // 根据地块索引获取对应的 item 视图
    private fun getViewByIndex(index: Int): GardenGameFarmlandItemView? {
        return try {
            // An index outside 0..15 throws, is logged and gives null, so callers skip that land
            // instead of crashing.
            itemViewList[index]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 将收取/种植按钮定位到指定地块上方
    private fun locateClaimView(itemView: View, shouldVisible: Boolean = true) {
        // Posted so the button and plot have been laid out and report real sizes and positions
        // before the margins are computed.
        post {
            val itemViewLocation = ViewLocationUtil.getViewLocation(itemView)
            val rootViewLocation = binding.root
            val itemViewXYWHRect =
                itemViewLocation.convertRectForView(rootViewLocation)
            val width = binding.hintText.width
            val height = binding.hintText.height
            // Centers the button over the plot, e.g. plot x=100, width 80 and button width 60 give
            // 100 + 40 - 30 = 110.
            val x = itemViewXYWHRect.x + (itemViewXYWHRect.width / 2) - (width / 2)
            // Puts the button's bottom 20dp above the plot's vertical center, e.g. plot y=200,
            // height 80, button height 40 and 20dp as 60px give 200 - 40 + 40 - 60 = 140.
            val y = itemViewXYWHRect.y - height + itemViewXYWHRect.height / 2 - dpToPxInt(20)
            val layoutParams = binding.hintText.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = x
            layoutParams.topMargin = y
            binding.hintText.layoutParams = layoutParams
            binding.hintText.setVisibleOrGone(shouldVisible)
        }
    }

    private fun onClickPlantClaim() {
        // The claim animation runs only when claiming is possible; for planting the click is just
        // passed on.
        if (mGameInfoBean?.canClaim() == true) {
            showClaimAnimFirst()
        }
        // The outside listener gets the button as its view, whichever path started the click.
        onClickPlantClaimListener?.onClick(binding.hintText)
    }

    private fun relocateClaimView(shouldVisible: Boolean = true) {
        // Anchors to the plot at position unlockedCount - 1, e.g. 5 unlocked lands pick index 4
        // (plot5); with 0 unlocked the coercion keeps index 0.
        val index = (getUnlockCount(mFarmlands ?: return) - 1).coerceAtLeast(0)
        val itemView = getViewByIndex(index) ?: return
        locateClaimView(itemView, shouldVisible)
    }

    private fun setOnItemClickListener() {
        itemViewList.forEach {
            // Reassigned on every updateFarmlandItems call, so each plot's callback replaces the
            // previous one.
            it.onClickUnlockItem = { bean ->
                if (!bean.isLocked) {
                    if (bean.canClaim() || bean.canPlant()) {
                        // Sends the tap through the button's own click listener, so a plot tap and
                        // a button tap take the same path.
                        binding.hintText.performClick()
                    }
                }
            }
        }
    }

    // 批量播放收取农田动画
    private fun showFarmlandClaimAnim(bean: GardenGameInfoBean) {
        // Every plot plays the flower's animation (placeholder art).
        itemViewList.forEach { it.showClaimAnim(R.raw.garden_flower) }
    }

    // 显示收取引导流程，并返回是否处于引导流程中。
    private fun showJalveRixClaim(bean: GardenGameInfoBean): Boolean {
        // Claim guidance is shown only at grade 1; other grades return false at once.
        if (bean.currentGrade() != 1) return false
        // 收取前的强引导
        val type1 = GuideType.CLAIM
        // 如果当前没有显示强引导
        if (!JalveRixManager.isCurrentType(type1)) {
            // 展示强引导
            JalveRixManager.showGuide(context, binding.hintText, type1) { view ->
                onClickPlantClaim()
                // Runs only when the guide overlay is tapped, after the normal click handling.
                JalveRixManager.markClickIfShown(GuideType.CLAIM)
                GardenTracker.trackGuideStep("1-2")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // 如果强引导正在正常显示中
            if (JalveRixManager.isCurrentType(type1)) {
                GardenTracker.trackGuideStep("1-1")
                (JalveRixManager.getGuideViewRef()?.get() as MiningGameJalveRixFullScreenView?)
                    ?.showHandAnim(binding.hintText)
                (JalveRixManager.getGuideViewRef()?.get() as MiningGameJalveRixFullScreenView?)
                    ?.showTipsAnim(binding.hintText, "收取鲜花得", "0.5")
            }
        }
        // True when a claim guide is showing after this call, including one that was already
        // showing before it.
        return JalveRixManager.isCurrentType(type1)
    }

    // 显示种植引导流程，并返回是否处于引导流程中。
    private fun showJalveRixPlant(bean: GardenGameInfoBean): Boolean {
        // Plant guidance is shown only at grade 2.
        if (bean.currentGrade() != 2) return false
        // 种植前的强引导
        val type2 = GuideType.PLANT_1
        // 如果当前没有显示强引导
        if (!JalveRixManager.isCurrentType(type2)) {
            // 展示强引导
            JalveRixManager.showGuide(context, binding.hintText, type2) { view ->
                onClickPlantClaim()
                JalveRixManager.markClickIfShown(GuideType.PLANT_1)
                GardenTracker.trackGuideStep("3-2")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // 如果强引导正在正常显示中
            if (JalveRixManager.isCurrentType(type2)) {
                GardenTracker.trackGuideStep("3-1")
                // 显示热区相关的特效动画
                (JalveRixManager.getGuideViewRef()?.get() as MiningGameJalveRixFullScreenView?)
                    ?.showHandAnim(binding.hintText)
                (JalveRixManager.getGuideViewRef()?.get() as MiningGameJalveRixFullScreenView?)
                    ?.showTipsAnim(binding.hintText, "继续种植鲜花得", "0.5")
            }
        }
        // True when a plant guide is showing after this call.
        return JalveRixManager.isCurrentType(type2)
    }

    // 启动收取/种植按钮的脉冲缩放动画
    private fun startClaimAnim(owner: LifecycleOwner, view: View) {
        // The button is moved over its plot and made visible before the pulse starts.
        relocateClaimView()
        claimAnimJob?.cancel()
        claimAnimJob = owner.lifecycleScope.launchJob {
            // The loop stops while the owner is below STARTED and starts again when it returns, so
            // no pulses run in the background.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (this.isActive) {
                    GardenAnimator.playScalePulse(view).start()
                    // The animator call does not wait, so pulses start about every 2 seconds.
                    delay(2_000L)
                }
            }
        }
    }

    // 停止收取/种植按钮动画并隐藏
    private fun stopClaimAnim(view: View) {
        claimAnimJob?.cancel()
        view.makeInvisible()
    }

    // 立即触发收取动画，并隐藏收取按钮
    fun showClaimAnimFirst() {
        // Plots animate only when a bean has been stored; the button is hidden either way.
        mGameInfoBean?.let { showFarmlandClaimAnim(it) }
        stopClaimAnim(binding.hintText)
    }

    fun showOrDismissClaimView(owner: LifecycleOwner, data: GardenGameInfoBean) {
        // Branch order sets priority: a butler hides the button even when claiming or planting is
        // possible, and claiming wins over planting.
        when {
            data.hasButler -> {
                // Still repositions the button while keeping it hidden, so it sits over the right
                // plot if it is shown later.
                relocateClaimView(shouldVisible = false)
                stopClaimAnim(binding.hintText)
            }

            data.canClaim() -> {
                binding.hintText.text = "收取"
                startClaimAnim(owner, binding.hintText)
                // 显示收取强引导
                post {
                    showJalveRixClaim(data)
                }
            }

            data.canPlant() -> {
                binding.hintText.text = "种植"
                startClaimAnim(owner, binding.hintText)
                // 显示种植强引导
                post {
                    showJalveRixPlant(data)
                }
            }

            else -> {
                stopClaimAnim(binding.hintText)
            }
        }
    }

    // 批量更新地块数据
    fun updateFarmlandItems(
        scope: CoroutineScope, lands: List<GardenGameInfoBean.GardenLand>, gameInfoBean: GardenGameInfoBean
    ) {
        mGameInfoBean = gameInfoBean
        mFarmlands = lands
        // Lands beyond the 16th have no view and are skipped; with fewer lands the remaining plots
        // keep their old state.
        lands.forEachIndexed { index, land ->
            getViewByIndex(index)?.update(scope, land, false)
        }
        setOnItemClickListener()
    }

    // 根据种子生长进度更新农田显示（0-50 / 50-100 / 100+）
    @SuppressLint("SetTextI18n")
    fun updateFarmlandProcess(bean: GardenGameInfoBean?) {
        // A null bean leaves all plots unchanged.
        bean ?: return
        if (bean.canPlant()) {
            // Planting possible means every plot is shown unplanted.
            itemViewList.forEach { it.updateUnPlant() }
        } else {
            // 已种植上鲜花且有生长进度，就更新生长进度
            val process = bean.getCurrentProcess()
            // the flower's animation (placeholder art: one for every flower and stage)
            val glowAnimation = R.raw.garden_flower
            // All plots show the same stage, e.g. 49 goes to 0_50, 50 and 99 go to 50_100, and 100
            // or more goes to 100; negative values fall into the first band.
            when {
                process < 50 -> {
                    itemViewList.forEach {
                        it.updateProgress0_50(glowAnimation)
                    }
                }

                process in 50..99 -> {
                    itemViewList.forEach {
                        it.updateProgress50_100(glowAnimation)
                    }
                }

                process >= 100 -> {
                    itemViewList.forEach {
                        it.updateProgress100(glowAnimation)
                    }
                }
            }
        }
    }

    // 启动农田点亮定时器，定期随机点亮一个已解锁地块
    fun updateLight(owner: LifecycleOwner) {
        // Cancels any earlier timer so repeated calls don't run two light loops at once.
        lightJob?.cancel()
        lightJob = owner.lifecycleScope.launchJob {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!this.isActive) return@repeatOnLifecycle
                // This first wait repeats each time the owner returns to STARTED, because the
                // block is restarted.
                delay(3_000L)
                while (true) {
                    // 随机挑一个已解锁的地块索引用于点亮特效
                    val targetIndex = withContext(Dispatchers.Main) {
                        mFarmlands?.let {
                            val unlockCount = getUnlockCount(it)
                            // Picks from 0 up to unlockCount - 1, e.g. 4 unlocked lands give 0 to
                            // 3; with none unlocked or no list yet the result is -1.
                            if (unlockCount > 0) Random.nextInt(unlockCount) else -1
                        } ?: -1
                    }
                    // A result of -1 leaves every plot's light as it was.
                    if (targetIndex >= 0) {
                        itemViewList.forEachIndexed { index, view ->
                            view.updateLight(targetIndex == index)
                        }
                    }
                    // With the 3-second wait below, a new plot is picked about every 9 seconds.
                    delay(6_000L)
                    if (!this.isActive) return@repeatOnLifecycle
                    delay(3_000L)
                }
            }
        }
    }

}
