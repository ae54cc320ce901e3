/*
 * Routes the view model's friend-list state flow to FriendListStateCollector and skips collection
 * when the view model or flow is null.
 */
package com.cydanix.dranolor.dranolor_api

import kotlinx.coroutines.CoroutineScope

class FriendListStateObserver(private val fragment: PublicLiveFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (fragment.mViewModel ?: return).friendListStateFlow()?.collect(FriendListStateCollector(fragment))
    }
}
