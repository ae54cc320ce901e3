/*
 * Reports whether the live room counts as open, reading the member mic check-in state fresh on
 * each access.
 */
package com.velneto.game.mining.component.viewmodel

import androidx.lifecycle.ViewModel
import com.velneto.game.mining.component.model.GardenGameLiveRoomStateModel

class GardenGameEntryComponentViewModel : ViewModel() {

    val liveRoomState = GardenGameLiveRoomStateModel()

    val isLiveRoomOpen: Boolean
        get() = liveRoomState.isMemberCheckedInMic()
}
