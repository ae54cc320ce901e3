/*
 * Listens for three long-connection message topics once the component's lifecycle is created and
 * turns each into a game update. Ripening time changes go to the root repository, refresh signals
 * trigger a new game-info request, and auto-pick results play the claim animation and report
 * earnings. Each topic gets its own lock and type token and is wrapped in the matching typed flow,
 * which does the parsing.
 */
package com.velneto.game.mining.component.subcomponent

import androidx.lifecycle.ViewModel
import app.jalverix.GardenGameDataRepository
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.bean.GardenGameMessageAutoPickBean
import com.velneto.game.mining.bean.GardenGameMessageRefreshBean
import com.velneto.game.mining.bean.GardenGameMessageRipeTimeChangeBean
import com.velneto.game.mining.component.GardenGameRootComponent
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.view.GardenGameView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.wss.WssMessageManager
import wss2.WssMessageBean

/**
 * 种田游戏消息子组件
 */
internal class GardenGameMessageComponent :
    MVVMComponent<GardenGameView, GardenGameDataRepository, GardenGameMessageComponent.MyViewModel>() {

    /**
     * 获取根组件
     */
    private val rootComponent: GardenGameRootComponent by lazy {
        componentContext.getRootComponent<GardenGameRootComponent>()
    }
    /**
     * Both root lookups are lazy, so they are resolved on first access, which happens inside the
     * collect blocks below.
     */
    private val rootViewModel: GardenGameRootComponentViewModel by lazy {
        componentContext.getRootViewModel<GardenGameRootComponentViewModel>()
    }

    override fun createLifecycle() {
        super.createLifecycle()
        subscribeData()
    }

    private fun subscribeData() {
        lifecycleScope.launch {
            // 订阅长连接消息，数据类型不符时在锁内重新解析
            val type = RipeTimeTypeToken().type
            val lock = WssMessageManager.getLock("GARDEN_LANDS_RIPENING_TIME")
            val source = WssMessageManager.subscribe("GARDEN_LANDS_RIPENING_TIME")
                as Flow<WssMessageBean<GardenGameMessageRipeTimeChangeBean>>
            // flowOn(Dispatchers.IO) moves collecting the source and the parsing upstream of it
            // onto the IO dispatcher, while the lambda still runs in the launching coroutine's
            // context.
            RipeTimeFlow(source, type, lock)
                .flowOn(Dispatchers.IO).collect { message ->
                    "subscribeMessage:message=$message"
                    // A null payload is dropped; otherwise only the garden's ripening time is
                    // forwarded.
                    message?.let {
                        rootViewModel.repository.setRipeningTime(it.garden.ripeningTimeS)
                    }
                }
        }
        lifecycleScope.launch {
            val type = RefreshTypeToken().type
            val lock = WssMessageManager.getLock("GARDEN_REFRESH")
            val source = WssMessageManager.subscribe("GARDEN_REFRESH")
                as Flow<WssMessageBean<GardenGameMessageRefreshBean>>
            RefreshFlow(source, type, lock)
                .flowOn(Dispatchers.IO).collect { message ->
                    "subscribeMessage:message=$message"
                    // The refresh request is made only while the view exists and is attached to a
                    // window; messages arriving otherwise are ignored, not queued.
                    if (view?.isAttachedToWindow == true) {
                        rootViewModel.requestGameInfo()
                    }

                }
        }
        lifecycleScope.launch {
            val type = AutoPickTypeToken().type
            val lock = WssMessageManager.getLock("GARDEN_PICK_AUTO")
            val source = WssMessageManager.subscribe("GARDEN_PICK_AUTO")
                as Flow<WssMessageBean<GardenGameMessageAutoPickBean>>
            AutoPickFlow(source, type, lock)
                .flowOn(Dispatchers.IO).collect { message ->
                    "subscribeMessage:message=$message"
                    // Both conditions must hold: with no attached view or no earnings, nothing is
                    // shown or reported. The farmland component may be absent, in which case the
                    // animation is skipped, but onClaimSuccess still runs after it.
                    if (view?.isAttachedToWindow == true && message?.earnings != null) {
                        componentContext.getComponent(GardenGameFarmlandComponent::class.java)?.showClaimAnimation()
                        rootComponent.onClaimSuccess(message.earnings)
                    }
                }
        }
    }

    /**
     * ViewModel
     */
    internal class MyViewModel : ViewModel() {

    }
}
