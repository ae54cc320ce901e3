package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The user's rooms: whether the room in view is collected (a favourite), as that changes. */
object UserRoomRepository {
    private val roomCollectInfo = MutableSharedFlow<Boolean?>(extraBufferCapacity = 1)

    fun getRoomCollectInfoLiveData(): Flow<Boolean?> = roomCollectInfo
}
