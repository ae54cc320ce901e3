/*
 * Fetches reward progress for a room and its leader and publishes the latest result through a
 * read-only StateFlow that starts as null.
 */
package com.cydanix.dranolor.dranolor_api.component.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cydanix.dranolor.dranolor_api.bean.RoomRewardInfoBean

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import api.DranoLorApi
import com.daltavia.core.common.kotlin_ext.launchSafe as safeLaunch

class RoomRewardViewModel : ViewModel() {

    private val mutableRewardInfo = MutableStateFlow<RoomRewardInfoBean?>(null)
    val rewardInfoFlow = mutableRewardInfo.asStateFlow()

    fun requestData(room_id: String, room_leader_id: String) {
        viewModelScope.safeLaunch {
            requestDataSuspend(room_id, room_leader_id)
        }
    }

    /**
     * Returns the fetched result and also stores it in the flow, so collectors see it even when
     * the caller ignores the return value.
     */
    suspend fun requestDataSuspend(room_id: String, room_leader_id: String) = DranoLorApi.create()
        .getRoomAwardProgress(room_id, room_leader_id).also {
            mutableRewardInfo.value = it
        }

}
