/*
 * Builds the game map area from three child components and keeps its billboard view current.
 * onInit registers the farmland, butler and cp children, onBindView hands each one part of the
 * view binding, and onBind starts five flow subscriptions in lifecycleScope. Game info from the
 * root view model and one-second ticks from GardenGameDataRepository reach the billboard through
 * the collector classes declared below.
 */
package com.velneto.game.mining.component.subcomponent

import androidx.lifecycle.ViewModel
import app.jalverix.GardenGameDataRepository
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.databinding.ViewFarmGameMapAreaBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import garden.event.MineCarEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

class GardenGameMapComponent : MVVMComponent<ViewFarmGameMapAreaBinding, GardenGameDataRepository, GardenGameMapComponent.MyViewModel>() {

    /**
     * Lazy, so the root view model is first looked up when subscribeData reads it during onBind.
     */
    private val rootViewModel by lazy { componentContext.getRootViewModel<GardenGameRootComponentViewModel>() }

    private val farmlandComponent: GardenGameFarmlandComponent = GardenGameFarmlandComponent()
    private val butlerComponent: GardenGameButlerComponent = GardenGameButlerComponent()
    private val cpComponent = GardenGameCpComponent()

    override fun onInit() {
        super.onInit()
        // Children are added here, before onBindView attaches their views.
        addChild(farmlandComponent)
        addChild(butlerComponent)
        addChild(cpComponent)
    }

    override fun onBindView() {
        super.onBindView()
        // With no binding, none of the children is attached to a view.
        val viewBinding = view ?: return
        farmlandComponent.attachView(viewBinding.farmlandView)
        butlerComponent.attachView(viewBinding.butlerView)
        // The cp child receives the whole map binding, not a single sub-view.
        cpComponent.attachView(viewBinding)
    }

    override fun onBind() {
        super.onBind()
        subscribeData()
    }


    private fun subscribeData() {
        // The handler is built with CoroutineExceptionHandler's companion key, so it fills the
        // exception-handler slot of the context given to launchSafe.
        lifecycleScope.launchSafe(context = InfoSubscribeErrorHandler(CoroutineExceptionHandler)) {
            rootViewModel.gameInfoFlow.collect(InfoCollector())
        }
        lifecycleScope.launchSafe(context = EarningsSubscribeErrorHandler(CoroutineExceptionHandler)) {
            rootViewModel.earningsFlow.collect(EarningsCollector)
        }
        // These three subscriptions are launched without a custom handler element.
        lifecycleScope.launchSafe {
            rootViewModel.upgradeResultFlow.collect(UpgradeResultCollector)
        }
        lifecycleScope.launchSafe {
            rootViewModel.actionFlow.collect(StateCollector)
        }
        lifecycleScope.launchSafe {
            // Countdown ticks come from the repository's rewardEvents, not from the root view
            // model.
            GardenGameDataRepository.rewardEvents.collect(CountDownCollector())
        }
    }

    /**
     * A null bean is dropped, so the billboard keeps the last info it was given.
     */
    private fun updateInfo(bean: GardenGameInfoBean?) {
        bean ?: return
        view?.billboardView?.update(lifecycleScope, bean)
    }


    class MyViewModel : ViewModel()

    /**
     * Inner so it can call updateInfo, and a new instance is made for each subscription.
     */
    inner class InfoCollector : FlowCollector<GardenGameInfoBean?> {
        override suspend fun emit(value: GardenGameInfoBean?) {
            updateInfo(value)
        }
    }

    /**
     * Whatever key the caller passes becomes this element's context key, and handled failures are
     * printed rather than rethrown.
     */
    class InfoSubscribeErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    object EarningsCollector : FlowCollector<GardenGameInfoBean.Earnings?> {
        override suspend fun emit(value: GardenGameInfoBean.Earnings?) {}
    }

    class EarningsSubscribeErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    object UpgradeResultCollector : FlowCollector<MiningGameUpgradeResultBean?> {
        override suspend fun emit(value: MiningGameUpgradeResultBean?) {}
    }

    object StateCollector : FlowCollector<GardenGameRootComponentViewModel.Action.Refresh> {
        override suspend fun emit(value: GardenGameRootComponentViewModel.Action.Refresh) {}
    }

    /**
     * Inner so each tick can reach the current view and lifecycleScope, and nothing happens while
     * the view is null.
     */
    inner class CountDownCollector : FlowCollector<MineCarEvent.TickOneSecondEvent> {
        override suspend fun emit(value: MineCarEvent.TickOneSecondEvent) {
            view?.billboardView?.updateCountDown(lifecycleScope, value.remainSeconds)
        }
    }

}
