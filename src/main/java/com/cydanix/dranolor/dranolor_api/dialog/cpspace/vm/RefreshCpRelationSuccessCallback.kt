/*
 * Success handler for the CP relation refresh that sends the returned relation into the flow given
 * by CpSpaceCatViewModel.cpRelationOf, launched in the ViewModel's viewModelScope.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.vm

import androidx.lifecycle.viewModelScope
import com.cydanix.core.common.data.live.CPSpaceCatCPRelation
import com.daltavia.core.common.api.ResponseBaseBean
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * 刷新CP关系请求成功回调
 */
class RefreshCpRelationSuccessCallback(
    private val model: CpSpaceCatViewModel
) : (Call<ResponseBaseBean<CPSpaceCatCPRelation>>, CPSpaceCatCPRelation?) -> Unit {
    override fun invoke(
        apiCall: Call<ResponseBaseBean<CPSpaceCatCPRelation>>,
        result: CPSpaceCatCPRelation?,
    ) {
        model.viewModelScope.launch {
            // A null relation is skipped, so subscribers keep the last value they received.
            result?.let { CpSpaceCatViewModel.cpRelationOf(model).emit(it) }
        }
    }
}
