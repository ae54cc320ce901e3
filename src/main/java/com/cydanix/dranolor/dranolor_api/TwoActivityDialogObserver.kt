package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.TwoActivityDada
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveTwoActivityDialog
import kotlinx.coroutines.flow.FlowCollector
import app.dranolor.dialog.NavigatorHolder
import oOOOOoO0.o0OO00O_2

object TwoActivityDialogObserver : FlowCollector<TwoActivityDada?>{

    override suspend fun emit(mTwoActivityDada: TwoActivityDada?) {
        val pops = mTwoActivityDada?.pops
        // A null value or an empty pops list shows nothing; only non-empty pops produce a dialog.
        if (mTwoActivityDada != null && !pops.isNullOrEmpty()) {
            val dataList = o0OO00O_2.OooooOo(pops)
            // Each qualifying emission builds a new dialog and hands it to NavigatorHolder.
            NavigatorHolder.setEntryPoint(PublicLiveTwoActivityDialog().apply {
                bindData(mTwoActivityDada, dataList)
            })
        }
    }
}
