/*
 * Collects twoActivityDialogFlow into the single shared, stateless TwoActivityDialogObserver,
 * returning when mViewModel or the flow is null.
 */
package com.cydanix.dranolor.dranolor_api

suspend fun PublicLiveFragment.collectTwoActivityDialog() {
    (mViewModel?.twoActivityDialogFlow() ?: return)
        .collect(TwoActivityDialogObserver)
}
