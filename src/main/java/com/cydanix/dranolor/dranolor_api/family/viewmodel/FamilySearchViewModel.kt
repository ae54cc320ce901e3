/*
 * Sends two family requests through HttpLauncher and republishes their results on shared flows for
 * the screen to collect. Searching by family id emits the returned room list, or null when the
 * call fails. Applying to join emits the response tagged with the requested id. Each emit runs in
 * viewModelScope, so pending emissions are cancelled when the ViewModel is cleared.
 */
package com.cydanix.dranolor.dranolor_api.family.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import util.isNullish
import app.family.SelvoFen
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyApplyResultBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FamilySearchViewModel : ViewModel() {
    /**
     * With no replay, a value emitted while nothing collects is dropped.
     */
    private var squareRoomsSource = MutableSharedFlow<List<DranoLorRoom>?>()
    val squareRooms: MutableSharedFlow<List<DranoLorRoom>?> = squareRoomsSource

    private var applyResultSource = MutableSharedFlow<FamilyApplyResultBean?>()
    val applyResult: MutableSharedFlow<FamilyApplyResultBean?> = applyResultSource

    fun applyJoinFamily(familyId: String) {
        if (familyId.isNullish()) return
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(SelvoFen::class.java)
            .applyJoinFamilyNew(familyId)) {
            this.onSuccess = { call, response ->
                viewModelScope.launch {
                    // Each result carries the id that was applied for; a null response skips this
                    // and is emitted as null.
                    response?.family_id = familyId
                    applyResultSource.emit(response)
                }
            }
        }
    }

    fun getFamilySquareList(familyId: String) {
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(SelvoFen::class.java).seekFamily(familyId)) {
            this.onSuccess = { call, response ->
                viewModelScope.launch {
                    // A body without a list emits null, just as a failed search does.
                    squareRoomsSource.emit(response?.list)
                }
            }
            // A failed search clears the shown list.
            this.onError = { call, result ->
                viewModelScope.launch {
                    squareRoomsSource.emit(null)
                }
            }
        }
    }
}
