/*
 * Feeds a farmland view from game-info streams on a root view model and from repository reward
 * events. The collectors start when the lifecycle is created. Game-info emissions and
 * withdraw-state changes both go through applyGameInfo, which sorts the lands and refreshes the
 * items, progress, claim view and light. Reward events refresh only the progress. If the root view
 * model is null, every collector that reads from it returns at once.
 */
package com.velneto.game.mining.component.subcomponent

import app.jalverix.GardenGameDataRepository
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.component.viewmodel.FarmlandComponentViewModel
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.view.GardenGameFarmlandView
import com.daltavia.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.filter

class GardenGameFarmlandComponent : MVVMComponent<GardenGameFarmlandView, GardenGameDataRepository, FarmlandComponentViewModel>() {

    private val rootViewModelLazy =
        lazy { componentContext.getRootViewModel<GardenGameRootComponentViewModel>() }
    private val rootViewModel: GardenGameRootComponentViewModel?
        get() = rootViewModelLazy.value

    override fun createLifecycle() {
        super.createLifecycle()
        initViewModel()
    }

    override fun onBind() {
        super.onBind()
    }

    private fun initViewModel() {
        //监听游戏信息变化并刷新农田
        lifecycleScope.launchSafe(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            rootViewModel?.gameInfoFlow?.collect { bean ->
                applyGameInfo(bean)
            }
        }
        //状态变化时用缓存的游戏信息刷新农田
        lifecycleScope.launchSafe {
            // Emitted values are ignored, and each emission re-applies the cached game info. A
            // failure while reading the cache is printed, so collection continues.
            rootViewModel?.withdrawState?.collect {
                val model = rootViewModel
                if (model != null) {
                    try {
                        applyGameInfo(model.getCachedGameInfo())
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // 仅订阅，不处理结果
        lifecycleScope.launchSafe {
            rootViewModel?.upgradeResultFlow?.collect {
            }
        }
        // 仅订阅，不处理结果
        lifecycleScope.launchSafe {
            rootViewModel?.actionFlow?.collect {
            }
        }
        // 只处理计数为偶数的奖励事件，刷新农田进度
        lifecycleScope.launchSafe {
            // For example, counts 2 and 4 refresh progress and 3 is dropped; -2 also passes, since
            // -2 % 2 is 0.
            GardenGameDataRepository.instance.rewardEvents.filter { it.count % 2L == 0L }.collect {
                // A failing view update is swallowed here, so it does not end the collector.
                runCatching {
                    view?.updateFarmlandProcess(it.gameInfoBean)
                }
            }
        }
    }

    /**
     * 首次领取动画
     */
    fun showClaimAnimation() {
        view?.showClaimAnimFirst()
    }

    private fun applyGameInfo(bean: com.velneto.game.mining.bean.GardenGameInfoBean?) {
        // Each call launches its own coroutine; a null bean leaves the view untouched.
        lifecycleScope.launchSafe {
            if (bean == null) return@launchSafe
            // Null lands are sorted as an empty list.
            val sortedList = viewModel.sortFarmlands(bean.lands.orEmpty())
            view?.let {
                it.updateFarmlandItems(lifecycleScope, sortedList, bean)
                it.updateFarmlandProcess(bean)
                it.showOrDismissClaimView(this@GardenGameFarmlandComponent, bean)
                it.updateLight(this@GardenGameFarmlandComponent)
            }
        }
    }
}
