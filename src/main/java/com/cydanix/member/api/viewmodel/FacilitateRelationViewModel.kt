package com.cydanix.member.api.viewmodel

import androidx.lifecycle.ViewModel
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.member.api.FacilitateApi
import com.cydanix.member.api.bean.FacilitateRelationListBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata

class FacilitateRelationViewModel : ViewModel() {
    
    val listData = WrapLivedata<FacilitateRelationListBean?>()
    /**
     * Only the error paths set this, and always to 0; a successful load reports through listData
     * alone.
     */
    val loadingState = WrapLivedata<Int?>()
    
    /**
     * page goes to getPromoterList unchanged, and each result is posted as-is; nothing here merges
     * pages.
     */
    fun loadRelations(memberId: String, page: Int) {
        val api = RetrofitProvider.instance.getInstanceForClass(FacilitateApi::class.java)
        api.getPromoterList(memberId, page)
            .enqueue {
                onResponse { success, response ->
                    if (success) {
                        listData.postValue(response.data)
                    } else {
                        loadingState.postValue(0)
                        ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response.raw)
                    }
                }
                onFailure { throwable ->
                    loadingState.postValue(0)
                    ApiErrorHandler.showExceptionToast(AppGlobals.appContext, throwable)
                }
            }
    }
}
