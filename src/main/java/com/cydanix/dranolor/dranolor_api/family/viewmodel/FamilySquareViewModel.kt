/*
 * Requests family-square data through the SelvoFen Retrofit service and republishes each response
 * on a shared flow. Each public method starts a request and, on success, launches a coroutine in
 * viewModelScope that emits into a private MutableSharedFlow, exposed through a public property
 * pointing at the same instance. These flows are built with no replay, so a collector must already
 * be subscribed when a response arrives or the value is lost. In the shown code only
 * randomJoinFamily emits on errors.
 */
package com.cydanix.dranolor.dranolor_api.family.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.RetrofitProvider
import network.request
import app.common.util.isNullish
import app.family.SelvoFen
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import com.cydanix.dranolor.dranolor_api.family.bean.FamilySquareListWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FamilySquareViewModel : ViewModel() {
    private var roomFlowSource = MutableSharedFlow<DranoLorRoom?>()
    val roomFlow: MutableSharedFlow<DranoLorRoom?> = roomFlowSource

    private var listFlowSource = MutableSharedFlow<FamilySquareListWrapper?>()
    val listFlow: MutableSharedFlow<FamilySquareListWrapper?> = listFlowSource

    private var applyResultFlowSource = MutableSharedFlow<FamilyApplyResultBean?>()
    val applyResultFlow: MutableSharedFlow<FamilyApplyResultBean?> = applyResultFlowSource

    private var selfFlowSource = MutableSharedFlow<Boolean?>()
    val selfFlow: MutableSharedFlow<Boolean?> = selfFlowSource

    fun getFamilySquareList(page: Int, type: Int, isRoom: Boolean) {
        RetrofitProvider.instance.getInstanceForClass(SelvoFen::class.java)
            .getFamilyHubList(page, type)
            .request {
                onSuccess { _, data ->
                    viewModelScope.launch {
                        // In room mode only the wrapper's own room is published
                        if (isRoom) {
                            roomFlowSource.emit(data?.self)
                        } else {
                            // With isRoom false the request's page and type are written into the
                            // wrapper before emission, so each listFlow value carries the
                            // arguments it was fetched with; a null response is still emitted as
                            // null.
                            data?.page = page
                            data?.type = type
                            listFlowSource.emit(data)
                        }
                    }
                }
            }
    }

    fun applyJoinFamily(familyId: String?) {
        // Null or nullish ids return before any request, so applyResultFlow gets nothing for them.
        if (familyId.isNullish()) return
        RetrofitProvider.instance.getInstanceForClass(SelvoFen::class.java)
            .applyJoinFamilyNew(familyId)
            .request {
                onSuccess { _, data ->
                    viewModelScope.launch {
                        data?.apply {
                            // The argument id is stamped onto the result; a null result is emitted
                            // unchanged as null.
                            family_id = familyId
                        }
                        applyResultFlowSource.emit(data)
                    }
                }
            }
    }

    fun randomJoinFamily() {
        RetrofitProvider.instance.getInstanceForClass(SelvoFen::class.java)
            .joinRandomFamily()
            .request {
                onSuccess { _, data ->
                    viewModelScope.launch {
                        // Success emits true whatever data holds and onError emits false, so this
                        // code never emits null on selfFlow.
                        selfFlowSource.emit(true)
                    }
                }
                onError { _, t ->
                    viewModelScope.launch {
                        selfFlowSource.emit(false)
                    }
                }
            }
    }
}
