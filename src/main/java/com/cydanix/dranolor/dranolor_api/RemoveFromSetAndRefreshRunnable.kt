/*
 * Removes a uid from the blocked set, drops itself from the fragment's runnable queue, then
 * refreshes the friend list dialog.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.UidRegistry

class RemoveFromSetAndRefreshRunnable(private val key: String?, private val fragment: PublicLiveFragment) : Runnable {
    override fun run() {
        UidRegistry.blockedUids.remove(key ?: "")
        // Removing this instance means the queue no longer holds a runnable that has already run.
        fragment.mRunnableQueue.remove(this)
        fragment.refreshFriendListDialog()
    }

}
