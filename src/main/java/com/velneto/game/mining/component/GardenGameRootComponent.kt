/*
 * Builds the garden game screen and drives its claim and upgrade flows: the view is created in
 * createLifecycle, handed to five child components in onBindView, and wired to claim and upgrade
 * click handlers. A claim fetches earnings, may show a stolen-list dialog, then plays the fly
 * animations and refreshes game info. An upgrade fetches its result and plays the red-packet
 * effects before a refresh. Both flows show loading before their requests, and each success or
 * error path that finishes work calls dismissLoading. Game info is read directly from
 * GardenGameDataRepository, and the view model is only asked to re-request it.
 */
package com.velneto.game.mining.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.cydanix.DisplayUtils
import com.cydanix.PriceFormatter
import com.alrivio.base.component.RootMVVMComponent
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.component.subcomponent.GardenGameAnimComponent
import com.velneto.game.mining.component.subcomponent.GardenGameFixedAreaComponent
import com.velneto.game.mining.component.subcomponent.GardenGameMapComponent
import com.velneto.game.mining.component.subcomponent.GardenGameMessageComponent
import com.velneto.game.mining.component.subcomponent.GardenGamePlantComponent
import com.velneto.game.mining.component.subcomponent.GardenGameJalveRixComponent
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.dialog.GameBeStolenListDialog
import com.velneto.game.mining.view.GardenGameView
import com.daltavia.core.common.kotlin_ext.launchSafe
import com.daltavia.core.uikit.dialog.LoadingDialog
import app.garden.api2.GardenApi
import app.garden.ui.GardenAnimator
import app.garden.ui.NumberFormatter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.dranolor.dialog.NavigatorHolder
import app.common.request.launchHttp
import android.util.Log
import app.garden.ui2.SoundEffectPlayer
import app.jalverix.GardenGameDataRepository
import app.jalverix.JalveRixManager
import app.spine.ViewLocationUtil
import app.view.ViewProvider

class GardenGameRootComponent :
    RootMVVMComponent<GardenGameView, Any, GardenGameRootComponentViewModel>(), ViewProvider {

    companion object {
        private const val TAG = "GardenGameRootComponent"
    }

    private inline fun loge(message: () -> String) {
        Log.e(TAG, message())
    }

    /**
     * The JvmName renames the generated setter so it does not share a JVM signature with the
     * explicit setClaimAnimCallback function below.
     */
    @set:JvmName("assignClaimAnimCallback")
    var claimAnimCallback: (suspend (View, String, Long) -> Unit)? = null
    /**
     * Renamed for the same reason, avoiding a clash with setRedPacketAnimCallback.
     */
    @set:JvmName("assignRedPacketAnimCallback")
    var redPacketAnimCallback: (suspend (ViewLocationUtil.ViewLocationData?, ViewLocationUtil.ViewLocationData, Long) -> Unit)? =
        null

    fun setClaimAnimCallback(callback: suspend (View, String, Long) -> Unit) {
        claimAnimCallback = callback
    }

    fun setRedPacketAnimCallback(callback: suspend (ViewLocationUtil.ViewLocationData?, ViewLocationUtil.ViewLocationData, Long) -> Unit) {
        redPacketAnimCallback = callback
    }
    var loadingDialog: LoadingDialog? = null
    var loader = GardenGameDataRepository
    var view3: GardenGameView? = null
    private var childFragmentManager: FragmentManager? = null

    val mapComponent = GardenGameMapComponent()
    val fixedAreaComponent = GardenGameFixedAreaComponent()
    val animComponent = GardenGameAnimComponent()
    internal val messageComponent = GardenGameMessageComponent()
    val jalveRixComponent = GardenGameJalveRixComponent()
    /**
     * Detaches the view from any current parent so the caller can add it elsewhere. It throws if
     * called before initView has set view3.
     */
    override fun getView2(): View {
        view3?.let { view ->
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
        return view3!!
    }

    /** The same game view, under the name the garden page asks for it by. */
    fun getView(): View = getView2()

    override fun onExit() {
        super.onExit()
        // The same game-info refresh runs whether the request succeeds or fails, and loading is
        // dismissed on both paths.
        lifecycleScope.launchHttp(httpExceptionHandler = { context, exception, resultBean ->
            dismissLoading()
        }) {
            val bean = viewModel.requestGameInfo()
            loge { "onResume: bean=$bean" }
            dismissLoading()
        }
    }

    override fun createLifecycle() {
        super.createLifecycle()
        // This must run before any claim: onClaimSuccess only shows the stolen-list dialog when
        // this manager is non-null.
        childFragmentManager = resolveFragmentManager()
        initView()
        loader.warmUp()
        view3?.run {
            // A claim takes priority over planting. When neither is possible, the tap does
            // nothing.
            setOnClickClaimListener {
                val bean = getGameInfo()
                if (bean.canClaim()) {
                    requestClaim()
                } else if (bean.canPlant()) {
                    val component =
                        componentContext.getComponent(GardenGamePlantComponent::class.java)
                    component?.showPlantView()
                }
            }
            setOnClickUpgradeListener {
                requestUpgrade(componentContext.lifecycle)
            }
        }
        subscribeData()

        // Shows loading for the first game-info load.
        showLoading()
    }

    override fun destroyLifecycle() {
        // onHide runs before the parent teardown, and the view is destroyed only after it.
        onHide()
        super.destroyLifecycle()
        view3?.destroy()
    }

    override fun onInit() {
        super.onInit()
        addChild(animComponent)
        addChild(mapComponent)
        addChild(fixedAreaComponent)
        addChild(messageComponent)
        addChild(jalveRixComponent)
        loge { "onBuildChildComponent: this=$this" }
    }

    override fun onBindView() {
        super.onBindView()
        // Returns without attaching anything if no view exists yet. The map and fixed-area
        // children receive sub-bindings rather than the whole view.
        val view3 = view3 ?: return
        animComponent.attachView(view3)
        messageComponent.attachView(view3)
        jalveRixComponent.attachView(view3)
        mapComponent.attachView(view3.binding.mapAreaBinding)
        fixedAreaComponent.attachView(view3.binding.fixBinding)
    }

    override fun onUnbind() {
        super.onUnbind()
    }

    fun setView(view: GardenGameView) {
        this.view3 = view
    }

    private fun resolveFragmentManager(): FragmentManager {
        val host = componentContext.lifecycleOwner
        // Throws unless the lifecycle owner is a Fragment, because the result is forced non-null.
        return (host as? Fragment)?.childFragmentManager!!
    }

    suspend fun flyRedPacketAnim(redPacketPoints: Long) {
        view3?.run {
            val endPos = ViewLocationUtil.getViewLocation(
                this.binding.fixBinding.redPacketView
            )
            // The start location is passed as null and only the end, the red-packet view, is
            // fixed. Nothing runs if either the view or the callback is missing.
            redPacketAnimCallback?.invoke(null, endPos, redPacketPoints)
        }
    }

    fun getGameInfo(): GardenGameInfoBean {
        // Reads the repository's current snapshot. Values here only change after a requestGameInfo
        // call.
        return GardenGameDataRepository.gardenInfo
    }

    fun onClaimSuccess(earnings: GardenGameInfoBean.Earnings?) {
        componentContext.lifecycle.coroutineScope.launchHttp(
            CoroutineExceptionHandler { context, throwable ->
                throwable.printStackTrace()
                dismissLoading()
            }
        ) {
            // The stolen list decides the path. Non-empty: the dialog is shown first. Empty:
            // animations play at once. Null: nothing more runs here.
            val resultBean = GardenApi.create().stealList()
            if (resultBean != null) {
                if (!resultBean.list.isNullOrEmpty()) {
                    // If earnings or the fragment manager is null, the non-empty branch ends
                    // without a dialog or animation.
                    earnings?.let {
                        childFragmentManager?.let { fm ->
                            val dialog =
                                GameBeStolenListDialog.newInstance(resultBean)
                            NavigatorHolder.showDialog(dialog, fm)
                            // Dismissing with goOn true continues to the claim animation.
                            // Otherwise only the game info is refreshed.
                            dialog.onDialogDismiss = { goOn ->
                                componentContext.lifecycle.coroutineScope.launchSafe {
                                    if (goOn) {
                                        showFlyAnimFromCar(this, earnings)
                                    } else {
                                        viewModel.requestGameInfo()
                                    }
                                }
                            }

                            // Ends the request coroutine immediately; the work continues in the
                            // dismiss callback.
                            return@launchHttp
                        }
                    }

                } else {
                    // The empty-list animation runs in a separate coroutine, with its own handler
                    // that also dismisses loading on failure.
                    componentContext.lifecycle.coroutineScope.launchSafe(
                        context = CoroutineExceptionHandler { context, throwable ->
                            throwable.printStackTrace()
                            dismissLoading()
                        }
                    ) {
                        showFlyAnimFromCar(this, earnings)
                        dismissLoading()
                    }

                }
            }
        }


    }

    private fun initView() {
        // Creates the view, stores it and calls onShow, so view3 is set before the rest of
        // createLifecycle uses it.
        setView(GardenGameView(componentContext.context))
        onShow()
    }

    private fun onUpgradeSuccess(
        bean: MiningGameUpgradeResultBean,
        loc: ViewLocationUtil.ViewLocationData
    ) {
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            dismissLoading()
        }
        // Any failure in this block dismisses loading through the handler.
        lifecycleScope.launchSafe(context = exceptionHandler) {
            view3?.run {
                SoundEffectPlayer.playAsset(this@launchSafe, context, "mining_game_red_package.mp3", 2)
                // Red-packet effects only play for a positive reward. The refresh and dismiss
                // below run either way.
                if (bean.redPacketPoints > 0) {
                    flyRedPacketAnim(bean.redPacketPoints)
                    showRedPacketTotal(bean.redPacketPoints)
                    GardenAnimator.playScalePulse(
                        this.binding.fixBinding.redPacketView.binding.leftText
                    )
                        .apply {
                            // The listener's end callback is empty.
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                }
                            })
                        }.start()
                }
            }
            viewModel.requestGameInfo()
            dismissLoading()
        }
    }

    private fun requestClaim() {
        lifecycleScope.launchHttp(httpExceptionHandler = { coroutineContext, throwable, resultBean ->
            loge { "requestClaim: resultBean=$resultBean" }
            dismissLoading()
        }) {
            // Loading is shown inside the coroutine, just before the earnings request.
            showLoading()
            val earnings = viewModel.requestEarnings()
            onClaimSuccess(earnings)
        }
    }

    private fun requestUpgrade(lifecycle: Lifecycle) {
        lifecycle.coroutineScope.launchHttp(httpExceptionHandler = { coroutineContext, throwable, resultBean ->
            loge { "requestUpgrade: resultBean=${resultBean}" }
            dismissLoading()
        }) {
            showLoading()
            val resultBean = viewModel.requestUpgradeResult()
            // A null result skips the sound and effects and only dismisses loading.
            if (resultBean != null) {
                SoundEffectPlayer.playAsset(
                    this, view3?.context,
                    "mining_game_upgrade.mp3", 2
                )

                // The location is the screen centre: on a 1080 by 2340 screen, the first two
                // values are 540 and 1170.
                onUpgradeSuccess(
                    resultBean,
                    ViewLocationUtil.ViewLocationData(
                        DisplayUtils.getScreenWidth(view3?.context) / 2,
                        DisplayUtils.getScreenHeight(view3?.context) / 2,
                        0,
                        0
                    )
                )
            }else{
                dismissLoading()
            }
        }
    }

    private fun showRedPacketTotal(points: Long) {
        // Adds the new points to the repository total because the game info has not been refreshed
        // yet. For example, a stored 120 plus 30 points displays 150, formatted with its unit.
        val total = getGameInfo().redPacketTotal + points
        view3?.run {
            this.binding.fixBinding.redPacketView.binding.leftText.text =
                PriceFormatter.formatMoneyWithUnit(total)
        }
    }

    suspend fun showFlyAnimFromCar(scope: CoroutineScope, earnings: GardenGameInfoBean.Earnings?) {
        // The sound plays before the null check, so a null earnings still gets the claim sound but
        // no animation or refresh.
        val view = view3 ?: return
        SoundEffectPlayer.playAsset(scope, view.context, "mining_game_claim.mp3", 2)
        if (earnings == null) return
        // Both animations start concurrently in the caller's scope. The gold text animation goes
        // from the farmland hint text.
        val deferred1 = scope.async {
            claimAnimCallback?.invoke(
                view.binding.mapAreaBinding.farmlandView.binding.hintText,
                NumberFormatter.format4(earnings.goldVal),
                earnings.goldVal,
            )
        }

        val deferred2 = scope.async {
            // Red-packet effects only run for a positive amount.
            if (earnings.redPacket > 0F) {
                SoundEffectPlayer.playAsset(scope, view.context, "mining_game_red_package.mp3", 2)
                flyRedPacketAnim(earnings.redPacket)
                showRedPacketTotal(earnings.redPacket)
                GardenAnimator.playScalePulse(
                    view.binding.fixBinding.redPacketView.binding.leftText
                )
                    .apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                            }
                        })
                    }.start()
            }
        }
        // Waits for both animations so the refresh and guide only follow once they finish.
        deferred1.await()
        deferred2.await()
        // 收获/偷取完成后刷新数据，解锁引导
        val gameInfo = viewModel.requestGameInfo()
        // 条件：刚开始等级达到3级，管家没雇，弹出选种引导
        triggerPlantGuide(gameInfo)
    }

    private fun subscribeData() {
        lifecycleScope.launchSafe {
            // Every action emission triggers a fresh game-info request, whatever the emitted
            // value.
            viewModel.actionFlow.collect {
                viewModel.requestGameInfo()
            }
        }
        lifecycleScope.launchSafe {
            viewModel.gameInfoFlow.collect {
                // Null game-info emissions are ignored.
                if (it != null) {
                    onInfoBeanReceived(it)
                }
            }
        }
    }

    private fun onInfoBeanReceived(bean: GardenGameInfoBean) {
    }

    fun dismissLoading() {
        loadingDialog?.dismissAllowingStateLoss()
    }

    fun showLoading() {
        // Only when JalveRixManager is enabled is a new dialog instance kept in loadingDialog. In
        // both branches, any dialog held before is dismissed first.
        if (JalveRixManager.isEnabled()) {
            loadingDialog?.dismissAllowingStateLoss()
            loadingDialog = LoadingDialog.newInstance(false, false, 0.1f)
        } else {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * 收获/偷取完成后，触发选种引导
     * 条件：刚开始等级达到3级，管家没雇，弹出选种引导
     */
    private fun triggerPlantGuide(gameInfo: GardenGameInfoBean?) {
        // The guide needs all of these: info present, planting possible, grade at least 3, and
        // hasButler not true, with a null hasButler treated as not hired. For example, grade 2
        // stops here.
        if (gameInfo == null) return

        // 检查是否可以种植
        if (!gameInfo.canPlant()) return

        // 检查等级是否达到3级
        if (gameInfo.grade < 3) return

        // 检查管家是否还没雇佣
        if (gameInfo.hasButler == true) return

        // 条件满足动画走完，弹出选种引导
        val plantComponent = componentContext.getComponent(GardenGamePlantComponent::class.java)
        // Does nothing if no plant component is registered in the component context.
        plantComponent?.showPlantView()
    }
}
