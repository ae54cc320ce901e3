/*
 * Success handler for the CP info refresh that pushes the returned member list into the flow given
 * by CpSpaceCatViewModel.membersOf for its ViewModel.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import androidx.lifecycle.viewModelScope
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * 刷新CP信息请求成功回调
 */
class RefreshCpInfoSuccessCallback(
    private val model: CpSpaceCatViewModel
) : (Call<ResponseBaseBean<List<Member>>>, List<Member>?) -> Unit {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<List<Member>>>,
        result: List<Member>?,
    ) {
        // The emit runs in viewModelScope, so it is cancelled once the ViewModel is cleared.
        model.viewModelScope.launch {
            // A null result emits nothing; an empty list is still emitted.
            result?.let { CpSpaceCatViewModel.membersOf(model).emit(it) }
        }
    }
}
