/*
 * Suspends while collecting familyTaskStatusFlow into a FamilyTaskStatusObserver bound to this
 * fragment.
 */
package com.cydanix.dranolor.dranolor_api

suspend fun PublicLiveFragment.collectFamilyTaskStatus() {
    mViewModel!!.familyTaskStatusFlow()
        .collect(FamilyTaskStatusObserver(this))
}
