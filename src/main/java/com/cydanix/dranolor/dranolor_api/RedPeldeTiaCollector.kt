/*
 * Collects redPeldeTiaFlow into a RedPeldeTiaObserver; returns immediately when mViewModel or the
 * flow is null.
 */
package com.cydanix.dranolor.dranolor_api

suspend fun PublicLiveFragment.collectRedPeldeTia() {
    (mViewModel?.redPeldeTiaFlow() ?: return)
        .collect(RedPeldeTiaObserver(this))
}
