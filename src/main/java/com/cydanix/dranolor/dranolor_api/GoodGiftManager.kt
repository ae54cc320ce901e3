package com.cydanix.dranolor.dranolor_api

import android.view.View
import app.util7.JsonUtils
import com.core.cocos.gamelib.TTGameCaller
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The red-gift plug-in of the room's TT (Cocos) game: its entry and the red gifts opened in it. */
object GoodGiftManager {
    private val openRedGiftEvents = MutableSharedFlow<OpenRedGiftEvent>(extraBufferCapacity = 16)

    /** Asks the game to show the red-gift entry in the room, and takes the game's open-red-gift events. */
    fun showRedGiftEntry(root: View?) {
        root ?: return
        TTGameCaller.getInstance().addListener("openRedGift") { json ->
            JsonUtils.fromJson(json, OpenRedGiftEvent::class.java)?.let { openRedGiftEvents.tryEmit(it) }
        }
        TTGameCaller.getInstance().callMethod("showRedGiftEntry", "")
    }

    fun getOpenRedGiftEventFlow(): Flow<OpenRedGiftEvent>? = openRedGiftEvents
}
