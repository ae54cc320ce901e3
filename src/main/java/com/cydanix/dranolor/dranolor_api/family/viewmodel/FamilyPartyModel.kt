/*
 * Fetches one page of a family's member live rooms and republishes each successful response,
 * tagged with its page number, on a shared flow for observers.
 */
package com.cydanix.dranolor.dranolor_api.family.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.RetrofitProvider
import app.common.request.request
import app.family.SelvoFen
import com.cydanix.dranolor.dranolor_api.family.bean.FamilyPartyListWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FamilyPartyModel : ViewModel() {

    /**
     * Has no replay, so a page emitted while nothing is collecting is lost, and late collectors
     * never receive earlier pages.
     */
    private var mutablePages =  MutableSharedFlow<FamilyPartyListWrapper?>()
    val pages = mutablePages

    fun getFamilyParty(familyId:String,page:Int) {
        RetrofitProvider.getInstanceForClass(SelvoFen::class.java).getMemberLiveRooms(familyId,page).request {
            // Only success publishes anything, so a null response is still emitted, with no page
            // set.
            onSuccess{_, response ->
                viewModelScope.launch {
                    // Tag the result with the requested page before publishing it
                    response?.page = page
                    mutablePages.emit(response)
                }
            }
        }
    }
}
