/*
 * Collects game-load events from the engine view model's gameLoadFlow and applies them to a
 * PublicLiveFragment's overlay. invokeSuspend hands each emitted ZegoActionGameLoad to
 * GameLoadFlowCollector. That collector reads and writes the fragment's overlay and binding fields
 * and the room held in RoomRepository.DranoLorState. A load event swaps in and shows the custom
 * overlay, and an unload event hides it and clears frameLayout7.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.RoomRepository
import app.log6.LogFacade
import game.engine.action.ZegoActionGameLoad
import game.engine.viewmodel.ZegoEngineViewModel
import kotlinx.coroutines.flow.FlowCollector

class CollectGameLoadAction(
    private val viewModel: ZegoEngineViewModel?,
    private val fragment: PublicLiveFragment
) {

    suspend fun invokeSuspend() {
        // Returns without collecting when the view model or its flow is null; otherwise the call
        // suspends while the flow emits.
        val vm = this.viewModel ?: return
        val flow = vm.gameLoadFlow ?: return
        val collector: FlowCollector<ZegoActionGameLoad> = GameLoadFlowCollector(fragment)
        flow.collect(collector)
    }

    private class GameLoadFlowCollector(private val fragment: PublicLiveFragment) : FlowCollector<ZegoActionGameLoad> {
        override suspend fun emit(value: ZegoActionGameLoad) {
            LogFacade.info(fragment.TAG, "observeDalnoNia::dalnoNiaLoadFlow," + value)
            if (value.isLoad) {
                // The previous overlay is hidden before the field is replaced, so it does not stay
                // visible under the new one.
                fragment.mGameOverlayView?.hide()
                fragment.mGameOverlayView = fragment.mBinding?.gameCustomOverlayView
                fragment.mGameOverlayView?.notifyTopInfo(RoomRepository.DranoLorState.currentRoom)
                fragment.mGameOverlayView?.show()
                // PK progress is bound only when show_type is exactly 14; a null current room
                // gives false.
                val isMultiHappy = RoomRepository.DranoLorState.currentRoom?.show_type == 14
                if (isMultiHappy) {
                    fragment.mGameOverlayView?.bindPKProgressViewData()
                }
                fragment.checkShowShakePeople()
                return
            }
            // Unload path: frameLayout7 loses its children, padding and background colour, and the
            // shake-people view is hidden.
            fragment.mGameOverlayView?.hide()
            fragment.mBinding?.frameLayout7?.removeAllViews()
            fragment.mBinding?.frameLayout7?.setPadding(0, 0, 0, 0)
            fragment.mBinding?.frameLayout7?.setBackgroundColor(0)
            fragment.hideShakePeople()
        }
    }
}
