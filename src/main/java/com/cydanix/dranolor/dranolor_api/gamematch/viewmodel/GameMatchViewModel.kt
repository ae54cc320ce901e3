/*
 * Sends game-match and follow requests through RequestExecutor, using service instances from
 * RetrofitProvider. A successful follow is reported to observers by posting the followed id on
 * targetIdLive. The two match calls are only enqueued, and their responses are not read.
 */
package com.cydanix.dranolor.dranolor_api.gamematch.viewmodel

import androidx.lifecycle.ViewModel
import app.api.room.DranoLorApi
import app.common.request.HttpLauncher as RequestExecutor
import app.util.NumberParser
import app.common.util.isNullish
import app.common3.ToastUtils
import app.api4.RetrofitProvider
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import gamematch.GameMatchApi

/**
 * 通用游戏匹配。
 */
class GameMatchViewModel : ViewModel() {
    companion object

    val targetIdLive = WrapLivedata<String?>()

    fun startMatch(
        gameId: Int,
        roomId: String
    ) {
        RequestExecutor.enqueue(RetrofitProvider.instance.getInstanceForClass(GameMatchApi::class.java).cancelPlayTogether(gameId.toLong(), roomId)) {
        }
    }

    fun followUser(targetId: String?) {
        if (targetId.isNullish()) {
            ToastUtils.showText("获取用户id失败")
        }
        val bean = ApplyRequestBean()
        bean.target_id = targetId ?: ""
        bean.type = 1
        // Room id is the current room's id parsed to an int. When there is no current room it is
        // -1.
        bean.room_id = DranoLorState.getCurrentRoom()?.id?.let { NumberParser.parseInt(it) } ?: -1
        RequestExecutor.enqueue(RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).followRelation(bean)) {
            setOnSuccess { call, value ->
                ToastUtils.showText("关注成功")
                // Observers get the id only after the follow succeeds, and a null id is posted as
                // an empty string.
                targetIdLive.postValue(targetId ?: "")
            }
        }
    }

    fun leaveMatch(gameId: Int, roomId: String) {
        RequestExecutor.enqueue(RetrofitProvider.instance.getInstanceForClass(GameMatchApi::class.java).playAgain(gameId.toLong(), roomId)) {
        }
    }
}
