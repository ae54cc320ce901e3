/*
 * Opens a PublicLiveTwoActivityDialog through NavigatorHolder for each emission whose pops list is
 * non-empty.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTwoActivityDialog
import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.dialog.NavigatorHolder

object TwoActivityDialogObserver : FlowCollector<TwoActivityDada?>{

    override suspend fun emit(mTwoActivityDada: TwoActivityDada?) {
        val pops = mTwoActivityDada?.pops
        // Null data, null pops and empty pops are all ignored.
        if (mTwoActivityDada != null && !pops.isNullOrEmpty()) {
            // Only the first pop is bound, alongside the whole data object.
            val dataList = pops.firstOrNull()
            // Data is bound inside apply, before the dialog reaches setEntryPoint.
            NavigatorHolder.setEntryPoint(PublicLiveTwoActivityDialog().apply {
                bindData(mTwoActivityDada, dataList)
            })
        }
    }
}
