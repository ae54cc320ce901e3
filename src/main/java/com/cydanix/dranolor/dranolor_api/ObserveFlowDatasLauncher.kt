package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts one child coroutine per observed flow of the view model.
class ObserveFlowDatasLauncher(private val fragment: PublicLiveFragment) {
    /**
     * Each flow gets its own coroutine because collecting a never-ending flow suspends forever, so
     * collecting them in turn in one coroutine would stop at the first. Cancelling the scope ends
     * them all. Unless the scope has a SupervisorJob, one child's uncaught exception cancels every
     * sibling.
     */
    public fun launch(scope: CoroutineScope) {
        scope.launch { RedPeldeTiaObserver(fragment).invokeSuspend() }
        scope.launch { RedPeldeTiaCollector(fragment).invokeSuspend() }
        scope.launch { MembersInfoCollector(fragment).invokeSuspend() }
        scope.launch { SelfMicStateObserver(fragment).invokeSuspend() }
        scope.launch { FriendListStateObserver(fragment).invokeSuspend() }
        scope.launch { QiaomenCountObserver(fragment).invokeSuspend() }
        scope.launch { ObserveFlowDatasSeventhCollector(fragment).invokeSuspend() }
        scope.launch { JoinFamilyStateObserver(fragment).invokeSuspend() }
        scope.launch { FindGuestDataObserver(fragment).invokeSuspend() }
        scope.launch { ZalvonorCpApplyObserver(fragment).invokeSuspend() }
        scope.launch { TwoMicRoomStateObserver(fragment).invokeSuspend() }
        scope.launch { MidAutumnInfoObserver(fragment).invokeSuspend() }
        scope.launch { MidAutumnRewardObserver(fragment).invokeSuspend() }
        scope.launch { ClearChatObserver(fragment).invokeSuspend() }
        scope.launch { BannerActivityObserver(fragment).invokeSuspend() }
        scope.launch { BannerAdsCollector(fragment).invokeSuspend() }
        scope.launch { TwoActivityDialogCollector(fragment).invokeSuspend() }
        scope.launch { FamilyTaskStatusCollector(fragment).invokeSuspend() }
    }
}
