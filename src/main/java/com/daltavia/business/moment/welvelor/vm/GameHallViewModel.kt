/*
 * A ViewModel for a game hall screen that holds the selected mode as a state flow starting at
 * "all" and broadcasts entry-screen data through a shared flow. Its two network methods build a
 * call on the game API and report the outcome through a callback instead of through the flows.
 */
package com.daltavia.business.moment.welvelor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.request.request
import com.daltavia.business.moment.welvelor.bean.GameEnterViewData
import com.daltavia.business.moment.welvelor.bean.GameHallItemBean
import com.daltavia.business.moment.welvelor.bean.GameHallListResponse
import app.game.api.GameApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.api4.RetrofitProvider

class GameHallViewModel : ViewModel() {

    /**
     * As a StateFlow, emitting the value it already holds (for example "all" again) does not
     * notify collectors a second time.
     */
    private val mutableMode = MutableStateFlow("all")
    val mode = mutableMode

    /**
     * A shared flow with no replay and no buffer: each emit waits until current collectors take
     * the value, and a value sent while none are collecting is lost.
     */
    private val mutableEnterData = MutableSharedFlow<GameEnterViewData>()
    val enterData = mutableEnterData

    // 修改 mode 至指定选择模块
    fun changeSelectMode(mode: String, index: Int) {
        // index is not used; only mode reaches the flow.
        viewModelScope.launch {
            mutableMode.emit(mode)
        }
    }

    fun sendGameAction(
        sessionId: String?,
        gameTy: String?,
        lobbyId: Long?,
        seatId: Int?,
        status: Int?,
        callback: ((Boolean, GameHallItemBean?) -> Unit)? = null,
    ) {
        val call = RetrofitProvider.instance
            .getInstanceForClass(GameApi::class.java)
            .gameHallAction(sessionId, gameTy, lobbyId = lobbyId, seatId = seatId, status = status)
        // On success the callback gets true and the response room; error and failure report false
        // with a null room.
        call.request {
            success { _, response ->
                callback?.invoke(true, response?.room)
            }

            error { _, _ ->
                callback?.invoke(false, null)
            }

            failure { _, _ ->
                callback?.invoke(false, null)
            }
        }
    }

    fun requestGameList(
        gameTy: String?,
        tag: String?,
        pageSize: Int = 20,
        refresh: Boolean = false,
        cb: (Boolean, GameHallListResponse?) -> Unit,
    ) {
        // The page argument is always the literal 1, so each call fetches the first page at the
        // given size, 20 by default.
        val call = RetrofitProvider.instance
            .getInstanceForClass(GameApi::class.java)
            .getHallList(gameTy, tag, 1, pageSize, refresh)
        call.request {
            success { _, response ->
                cb.invoke(true, response)
            }

            // Error and failure both report (false, null), so the callback cannot tell them apart.
            error { _, _ ->
                cb.invoke(false, null)
            }

            failure { _, _ ->
                cb.invoke(false, null)
            }
        }
    }

    fun setSelfEnterGaming(
        show: Boolean,
        gameTry: Int?,
        sessionId: String?,
        bgIndex: Int,
        item: GameHallItemBean?,
    ) {
        // Each call builds a new GameEnterViewData, with bgIndex stored as bg_res.
        viewModelScope.launch {
            mutableEnterData.emit(
                GameEnterViewData().apply {
                    this.is_show = show
                    this.game_try = gameTry
                    this.session_id = sessionId
                    this.bg_res = bgIndex
                    this.item = item
                }
            )
        }
    }

    companion object
}
