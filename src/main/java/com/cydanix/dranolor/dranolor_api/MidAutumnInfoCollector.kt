/*
 * Forwards each MidAutumnInfoBean from the view model's flow to the fragment, after logging it.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.family.bean.MidAutumnInfoBean
import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade

internal class MidAutumnInfoCollector(private val fragment: PublicLiveFragment) : FlowCollector<MidAutumnInfoBean> {
    override suspend fun emit(value: MidAutumnInfoBean) {
        LogFacade.info(fragment.TAG, "observeFlowDatas:: midAutumnInfoData:$value")
        // Every emission reaches the fragment; values are not filtered or deduplicated here.
        fragment.updateMidAutumnInfo(value)
    }
}
