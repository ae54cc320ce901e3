/*
 * Shows the garden butler's Spine animation and keeps it in step with game state. When bound, it
 * follows the root view model's game info, fetches pet info once, and listens for PET_MODIFIED
 * socket messages. Each of these paths hands the view pet data together with the remote config's
 * show switch. The stored butler flag lets a change in butler state trigger a fresh pet fetch. On
 * exit the view's visibility is set again, and on destroy its Spine resources are released.
 */
package com.velneto.game.mining.component.subcomponent

import android.util.Log
import androidx.lifecycle.ViewModel
import app.config6.ConfigManager
import app.garden.data.GardenRepository
import app.session.AuthSession
import app.jalverix.GardenGameDataRepository
import app.wss.WssMessageManager
import com.cydanix.core.common.data.zalvonor.ZalvonorMsgBean
import com.cydanix.setVisibleOrGone
import com.alrivio.base.component.MVVMComponent
import com.velneto.game.mining.component.viewmodel.GardenGameRootComponentViewModel
import com.velneto.game.mining.view.GardenGameButlerView
import com.daltavia.core.common.kotlin_ext.HttpResult
import com.daltavia.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class GardenGameButlerComponent :
    MVVMComponent<GardenGameButlerView, GardenGameDataRepository, GardenGameButlerComponent.MyViewModel>() {
    /**
     * Holds the last seen butler state; since it starts false, a first emission with a butler
     * triggers a refetch.
     */
    private var hasButler = false
    private val rootViewModelLazy: Lazy<GardenGameRootComponentViewModel> =
        lazy { componentContext.getRootViewModel<GardenGameRootComponentViewModel>() }
    override fun onExit() {
        super.onExit()
        // Visibility here depends only on the remote config switch, not on whether a butler
        // exists.
        view?.binding?.root?.setVisibleOrGone(viewModel.isShowGardenButler())
    }

    override fun destroyLifecycle() {
        super.destroyLifecycle()

        view?.releaseSpine()
    }

    private fun subscribeData() {
        lifecycleScope.launchSafe {
            rootViewModel.gameInfoFlow.collect { data ->
                if (data?.hasButler != hasButler) {
                    // 管家状态发生改变的时候，重新拉取Spine信息
                    refreshSpineInfo()
                }
                // Null data is stored as no butler.
                hasButler = data?.hasButler ?: false
                view?.update(data, viewModel.isShowGardenButler())
            }
        }
    }


    override fun onBind() {
        super.onBind()
        // 监听数据变化
        subscribeData()

        // 主动请求管家数据
        refreshSpineInfo()
        // 订阅新增或修改
        lifecycleScope.launchSafe {
            WssMessageManager
                .subscribe<ZalvonorMsgBean>("PET_MODIFIED")
                .flowOn(Dispatchers.IO)
                .collect {
                    Log.e("GardenGame", "subscribeMessage::PET_MODIFIED:message=$it")
                    // Socket updates skip the butler flag check and bind the message's pet
                    // directly.
                    view?.bindSpineData(it?.pet, viewModel.isShowGardenButler())
                }
        }
    }

    private val rootViewModel: GardenGameRootComponentViewModel
        get() = rootViewModelLazy.value

    class MyViewModel : ViewModel() {
        /**
         * Returns true only when a config is loaded and its switch is exactly true.
         */
        fun isShowGardenButler() =
            ConfigManager.getActiveConfigRef().get()?.tt_ab_switch?.is_show_garden_bulter == true
    }

    private fun refreshSpineInfo() {
        lifecycleScope.launchSafe {
            val result =
                GardenRepository.instance.getPetInfo(AuthSession.getUserId() ?: "")
            // Any non-success result binds a null pet.
            val pet = if (result is HttpResult.OnHttpSuccess) result.data?.pet else null
            view?.bindSpineData(
                pet,
                viewModel.isShowGardenButler()
            )
        }
    }
}
