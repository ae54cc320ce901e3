/*
 * Gives the garden game screens the repository's shared state streams and suspend request calls,
 * plus a shared flow of refresh actions. GardenGameDataRepository is referenced as a single
 * object, so every instance of this view model reads and writes the same state, and the cached
 * game info comes from that same place.
 */
package com.velneto.game.mining.component.viewmodel

import androidx.lifecycle.ViewModel
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.bean.MiningGameUpgradeResultBean
import kotlinx.coroutines.flow.MutableSharedFlow
import app.jalverix.GardenGameDataRepository
import app.session.AuthSession as AppSession

class GardenGameRootComponentViewModel : ViewModel() {

    val repository = GardenGameDataRepository

    /**
     * 游戏基础信息
     */
    val gameInfoFlow = repository.gardenInfoState

    /**
     * 收益
     */
    val earningsFlow = repository.earningsState

    /**
     * 升级结果
     */
    val upgradeResultFlow = repository.upgradeResultState

    /*****************************    Action 用户操作   ***********************************/

    val actionFlow = MutableSharedFlow<Action.Refresh>(extraBufferCapacity = 1)

    val withdrawState = repository.mutablePickInProgress

    /*****************************    API 数据请求   ***********************************/

    suspend fun requestGameInfo(): GardenGameInfoBean? {
        return repository.requestGameInfo()
    }

    suspend fun requestEarnings(): GardenGameInfoBean.Earnings {
        // With no user id available, the pick request is still sent, using an empty id.
        val uid = AppSession.getUserId() ?: ""
        return repository.requestPick(uid)
    }

    suspend fun requestUpgradeResult(): MiningGameUpgradeResultBean? {
        return repository.requestUpgrade()
    }

    /**
     * Refresh is the only Action subtype, and actionFlow carries only Refresh values.
     */
    sealed class Action {
        object Refresh : Action()
    }

    /**
     * 获取缓存的游戏信息
     */
    fun getCachedGameInfo(): GardenGameInfoBean? {
        return repository.getGardenInfo()
    }
}
