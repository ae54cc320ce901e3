/*
 * Starts a separate child coroutine in the caller's scope for each view-model observer or fragment
 * collector, so one that suspends indefinitely never delays the rest. All children share the
 * scope's lifetime: cancelling it stops them all, and without a supervisor job one child's
 * uncaught exception cancels its siblings.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts one child coroutine per observed flow of the view model.
class ObserveFlowDatasLauncher(private val fragment: PublicLiveFragment) {
    /**
     * Returns as soon as every child is launched, and the collecting happens afterwards in the
     * scope.
     */
    public fun launch(scope: CoroutineScope) {
        scope.launch { RedPeldeTiaObserver(fragment).invokeSuspend() }
        scope.launch { fragment.collectRedPeldeTia() }
        scope.launch { fragment.collectMembersInfo() }
        // Passing this gives the observer the child coroutine's scope, so anything it launches is
        // cancelled with that child.
        scope.launch { SelfMicStateObserver(fragment).invoke(this) }
        scope.launch { FriendListStateObserver(fragment).invoke(this) }
        scope.launch { QiaomenCountObserver(fragment).invoke(this) }
        // Ends at once, leaving the other children running, when the fragment has no view model or
        // no quick-match flow.
        scope.launch { ObserveFlowDatasSeventhCollector(fragment).invokeSuspend() }
        scope.launch { JoinFamilyStateObserver(fragment).invoke(this) }
        scope.launch { FindGuestDataObserver(fragment).invoke(this) }
        scope.launch { ZalvonorCpApplyObserver(fragment).invoke(this) }
        scope.launch { TwoMicRoomStateObserver(fragment).invoke(this) }
        scope.launch { MidAutumnInfoObserver(fragment).invoke(this) }
        scope.launch { MidAutumnRewardObserver(fragment).invoke(this) }
        scope.launch { ClearChatObserver(fragment).invoke(this) }
        scope.launch { BannerActivityObserver(fragment).invoke(this) }
        scope.launch { fragment.collectBannerAds() }
        scope.launch { fragment.collectTwoActivityDialog() }
        scope.launch { fragment.collectFamilyTaskStatus() }
        // The room's game engine: its game view, players joining and playing, scores, and the
        // game's mic and headphone switches.
        scope.launch { fragment.observeGameViewAttach() }
        scope.launch { fragment.observeSudJoinFlow() }
        scope.launch { fragment.observePlayerPlaying() }
        scope.launch { fragment.observePlayerScore() }
        scope.launch { SudMicrophoneObserver(fragment).invoke(this) }
        scope.launch { SudHeadphoneObserver(fragment).invoke(this) }
    }
}
