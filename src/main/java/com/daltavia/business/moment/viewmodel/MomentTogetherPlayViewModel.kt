/*
 * Holds the data for a play-together screen: game entries, a lobby count and pages of recommended
 * rooms, each exposed as a read-only flow. Each loader sends one request through the shared API
 * instance, and its callbacks launch in viewModelScope to emit results. The two loaders share no
 * state and need no call order.
 */
package com.daltavia.business.moment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydanix.core.common.data.live.GameHallCountBean
import com.cydanix.core.common.data.live.RecomRoomWrapper
import com.daltavia.business.moment.bean.MomentGameTabsWrapper
import com.daltavia.business.moment.bean.MomentTopEnterBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.api4.RetrofitProvider as ApiService
import app.game.api.GameApi
import app.common.request.enqueueResponse
class MomentTogetherPlayViewModel : ViewModel() {

    /**
     * Starts empty, and a list equal to the current one does not notify collectors again.
     */
    private val gameEntryState = MutableStateFlow<List<MomentTopEnterBean>>(emptyList())
    val gameEntries = gameEntryState.asStateFlow()

    private val lobbyCountState = MutableStateFlow<GameHallCountBean?>(null)
    val lobbyCount = lobbyCountState.asStateFlow()

    /**
     * With no replay or buffer, a result emitted while nothing collects is lost, so collect before
     * calling loadRecomRooms.
     */
    private val recomRoomState = MutableSharedFlow<RecomRoomWrapper?>()
    val recomRooms = recomRoomState.asSharedFlow()

    fun loadGameTabs() {
        ApiService.getInstance(GameApi::class.java).getRecomGameTabs().enqueueResponse {

            onSuccess { _, response: MomentGameTabsWrapper? ->
                viewModelScope.launch {
                    // A null response or null list clears the entries to empty rather than keeping
                    // the old ones.
                    gameEntryState.emit(response?.game_entry_list.orEmpty())
                    lobbyCountState.emit(response?.lobby_result)
                }
            }

            // Nothing is emitted here or in onFailure, so earlier entries and count stay as they
            // were.
            onError { _, _ -> }

            onFailure { _, _ -> }
        }
    }

    /**
     * Each page's result is emitted on its own with no merging, so collectors must append pages
     * themselves.
     */
    fun loadRecomRooms(page: Int) {
        ApiService.getInstance(GameApi::class.java).getRecomRoomList(page).enqueueResponse {

            onSuccess { _, response ->
                viewModelScope.launch {
                    recomRoomState.emit(response)
                }
            }

            onError { _, _ ->
                viewModelScope.launch {
                    recomRoomState.emit(null)
                }
            }

            // Null is sent from both onError and onFailure, so collectors should read null as no
            // rooms for this request.
            onFailure { _, _ ->
                viewModelScope.launch {
                    recomRoomState.emit(null)
                }
            }
        }
    }
}
