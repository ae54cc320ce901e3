/*
 * Holds the game-room screen's selection state and wraps its game-room network calls. Mode changes
 * and entry-view data are pushed through flows on viewModelScope. Room-list, random-seat and seat
 * requests go through HttpLauncher to GameApi and report back through caller callbacks. A
 * successful seat change also emits on quickOpeFlow. Failure and error are handled alike: the
 * callback gets false, plus null where a body is expected.
 */
package com.daltavia.business.moment.welvelor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.game.api.GameApi
import com.daltavia.business.moment.welvelor.bean.GameRoomEnterViewData
import com.daltavia.business.moment.welvelor.bean.GameRoomItemBean
import com.daltavia.business.moment.welvelor.bean.GameRoomListResponse
import com.daltavia.business.moment.welvelor.bean.GameRoomRandomSitResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GameRoomViewModel : ViewModel() {
    /**
     * Starts at "all"; because this is a StateFlow, emitting a mode equal to the current one does
     * not notify collectors again.
     */
    private var mutableSelectMode = MutableStateFlow("all")
    val selectMode = mutableSelectMode

    /**
     * Created with no replay or buffer, so an emit made while nobody collects is dropped rather
     * than kept for a later collector.
     */
    private var mutableEnterFlow = MutableSharedFlow<GameRoomEnterViewData>()
    val enterFlow = mutableEnterFlow

    private var mutableQuickOpeFlow = MutableSharedFlow<Boolean>()
    val quickOpeFlow = mutableQuickOpeFlow

    fun changeSelectMode(
        mode: String,
        filterId: Int,
    ) {
        viewModelScope.launch {
            mutableSelectMode.emit(mode)
        }
    }

    fun setSelfEnterGaming(
        isentergame: Boolean,
        gameTry: Int?,
        bgUrl: String?,
        item: GameRoomItemBean?
    ) {
        viewModelScope.launch {
            // A new data object is built on each call, so fields from an earlier call never carry
            // over.
            val enterItem = GameRoomEnterViewData()
            enterItem.is_show = isentergame
            enterItem.game_try = gameTry
            enterItem.bg_url = bgUrl
            enterItem.item = item
            mutableEnterFlow.emit(
                enterItem
            )
        }
    }

    fun quickRoomOpe(
        gameType: Int,
        room_id: String?,
        seat_id: Int?,
        status: Int,
        cb: ((Boolean) -> Unit)? = null
    ) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(GameApi::class.java)
                .sitVirtual(gameType, room_id, seat_id, status)
        ) {
            // The callback runs before the flow emission; the flow carries true only when status
            // is 1, so status 0 emits false.
            onSuccess = { _, _ ->
                cb?.invoke(true)
                viewModelScope.launch {
                    mutableQuickOpeFlow.emit(status == 1)
                }
            }
            // Failure and error both report false and emit nothing on quickOpeFlow.
            onFailure = { _, _ ->
                cb?.invoke(false)
            }
            onError = { _, _ ->
                cb?.invoke(false)
            }
        }
    }

    fun requestRoomList(
        gameType: String?,
        isNext: Boolean,
        cb: (Boolean, GameRoomListResponse?) -> Unit
    ) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(GameApi::class.java)
                .getRoomList(gameType, isNext)
        ) {
            // The response is handed to cb unchanged; failure and error instead give (false,
            // null).
            onSuccess = { _, response ->
                cb(
                    true, response
                )
            }
            onFailure = { _, _ ->
                cb(false, null)
            }
            onError = { _, _ ->
                cb(false, null)
            }
        }
    }

    fun requestRandomSit(gameType: String?, cb: (Boolean, GameRoomRandomSitResponse?) -> Unit) {
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(GameApi::class.java)
                .sitInRandomRoom(gameType)
        ) {
            // Same contract as requestRoomList, carrying the random-seat response.
            onSuccess = { _, response ->
                cb(
                    true, response
                )
            }
            onFailure = { _, _ ->
                cb(false, null)
            }
            onError = { _, _ ->
                cb(false, null)
            }
        }
    }

    companion object
}
