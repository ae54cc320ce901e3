/*
 * Collects membersInfoFlow into a MembersInfoObserver; returns immediately when mViewModel or the
 * flow is null.
 */
package com.cydanix.dranolor.dranolor_api

suspend fun PublicLiveFragment.collectMembersInfo() {
    (mViewModel?.membersInfoFlow() ?: return)
        .collect(MembersInfoObserver(this))
}
