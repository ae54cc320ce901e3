/*
 * Removes its uid from pendingUids, takes itself off the fragment's runnable queue, and then
 * refreshes the friend list dialog.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.UidRegistry

internal class RefreshFriendListTask(
    private val uid: String?,
    private val fragment: PublicLiveFragment,
) : Runnable {

    override fun run() {
        UidRegistry.pendingUids.remove(uid ?: "")
        fragment.mRunnableQueue.remove(this)
        fragment.refreshFriendListDialog()
    }
}
