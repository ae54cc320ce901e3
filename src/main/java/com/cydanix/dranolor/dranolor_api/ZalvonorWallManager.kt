package com.cydanix.dranolor.dranolor_api

import android.view.View
import app.util7.JsonUtils
import com.core.cocos.gamelib.TTGameCaller
import com.cydanix.core.common.data.zalvonor.ZalvonorDialogSendCpEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The CP wall plug-in of the room's TT (Cocos) game: its send-CP entry and the CPs sent to a room from it. */
object ZalvonorWallManager {
    private val sendCpEvents = MutableSharedFlow<ZalvonorDialogSendCpEvent>(extraBufferCapacity = 16)

    /** Asks the game to show the wall's send-CP entry in the room, and takes the game's send-CP-to-room events. */
    fun showSendCpEntry(root: View?) {
        root ?: return
        TTGameCaller.getInstance().addListener("sendCpToRoom") { json ->
            JsonUtils.fromJson(json, ZalvonorDialogSendCpEvent::class.java)?.let { sendCpEvents.tryEmit(it) }
        }
        TTGameCaller.getInstance().callMethod("showSendCpEntry", "")
    }

    fun getSendCpEventFlow(): Flow<ZalvonorDialogSendCpEvent>? = sendCpEvents
}
