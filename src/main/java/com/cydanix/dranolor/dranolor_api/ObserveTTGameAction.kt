/*
 * Starts five concurrent coroutines in the given scope that tie the fragment's room UI to several
 * managers and their event flows. invokeSuspend only launches them and returns. Each collector's
 * emit is called once with Unit, and four of them then suspend collecting a flow. Send-CP events
 * open a family-room route, red-gift opens switch the fragment to public-only mode, fly-carpet
 * gift events schedule a hit-pig dialog, and room collect info updates the current room's
 * favourite flag.
 */
package com.cydanix.dranolor.dranolor_api

import app.enter.PublicLiveGameHelper
import app.dranolor.state.RoomRepository
import app.log6.LogFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ObserveTTGameAction(
    private val scope: CoroutineScope,
    private val fragment: PublicLiveFragment
) {

    fun invokeSuspend() {
        // Each collector gets its own launch, so one suspended in collect does not hold up the
        // others.
        scope.launch { ObserveTTGameFirstCollector().emit(Unit) }
        scope.launch { ObserveTTGameSecondCollector().emit(Unit) }
        scope.launch { ObserveTTGameThirdCollector().emit(Unit) }
        scope.launch { ObserveTTGameFourthCollector().emit(Unit) }
        scope.launch { ObserveTTGameFifthCollector().emit(Unit) }
    }

    @Suppress("UNUSED_PARAMETER")
    private inner class ObserveTTGameFirstCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The entry is shown before the event flow is fetched, whether or not a flow comes
            // back.
            ZalvonorWallManager.showSendCpEntry(fragment.mBinding?.getRoot())
            val event = ZalvonorWallManager.getSendCpEventFlow()
            // When the manager returns no flow, only the entry is shown and this coroutine ends.
            if (event != null) {
                event.onEach { value ->
                    LogFacade.info(fragment.TAG, "observeTTGame::sendCpToRoom::value: $value")
                    // Each event builds the family-room route right away on the collecting
                    // coroutine.
                    JoinFamilyRoomAction(value).invoke()
                }.collect()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private inner class ObserveTTGameSecondCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            GoodGiftManager.showRedGiftEntry(fragment.mBinding?.getRoot())
            val openRedEvent = GoodGiftManager.getOpenRedGiftEventFlow()
            if (openRedEvent != null) {
                openRedEvent.onEach { event ->
                    LogFacade.info(fragment.TAG, "observeTTGame::openRedGiftEvent::event: $event")
                    // Every red-gift open event sets the only-public-no-anim flag to true; nothing
                    // here sets it back to false.
                    fragment.setOnlyPublicNoAnim(true)
                }.collect()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private inner class ObserveTTGameThirdCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            FlyCarpetGameManager.showFlyCarpetGameEntry(fragment.mBinding?.getRoot())
            val openRedEvent = FlyCarpetGameManager.getGameOpenRedGiftEventFlow()
            if (openRedEvent != null) {
                openRedEvent.onEach { event ->
                    LogFacade.info(fragment.TAG, "observeTTGame::goodGiftEvent::event: $event")
                    // Events that map to no GiftSend are logged and dropped.
                    val giftSend = ModeStackHelper.getGiftSendByOpenRedGiftEvent(event)
                    if (giftSend != null) {
                        // The dialog action is posted to the main thread after 300 ms instead of
                        // being run from the collecting coroutine.
                        app.task3.Threads.runOnMainDelayed(
                            300L,
                            ShowHitPigDialogAction(fragment, giftSend)
                        )
                    }
                }.collect()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private inner class ObserveTTGameFourthCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // This collector collects nothing: it registers the plugin with the fragment's
            // activity, and then the coroutine finishes.
            PublicLiveGameHelper.registTTGamePlugin(fragment.requireActivity())
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private inner class ObserveTTGameFifthCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            val collector = object : FlowCollector<Boolean?> {
                override suspend fun emit(value: Boolean?) {
                    // is_favorite is written only when a current room exists, but
                    // bindRealtimeRoomData runs either way, possibly with null.
                    val room = RoomRepository.DranoLorState.currentRoom
                    if (room != null) {
                        room.is_favorite = value
                    }
                    fragment.bindRealtimeRoomData(RoomRepository.DranoLorState.currentRoom)
                }
            }
            // The collector accepts Boolean?, so a null emission sets is_favorite to null.
            UserRoomRepository.getRoomCollectInfoLiveData().collect(collector)
        }
    }
}
