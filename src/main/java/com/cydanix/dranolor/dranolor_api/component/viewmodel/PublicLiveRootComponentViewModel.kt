/*
 * Holds live-room parameters in an observable holder that anything sharing this view model can
 * read or update.
 */
package com.cydanix.dranolor.dranolor_api.component.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cydanix.core.common.data.live.LiveParamsBean

class PublicLiveRootComponentViewModel : ViewModel() {

    val liveParams: MutableLiveData<LiveParamsBean> = MutableLiveData()

}
