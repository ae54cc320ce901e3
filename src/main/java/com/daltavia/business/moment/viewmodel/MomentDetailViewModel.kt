/*
 * Fetches one moment's detail and publishes either the whole response or a parsed error through
 * two live data fields.
 */
package com.daltavia.business.moment.viewmodel

import android.app.Application
import api.MomentApi
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.ApiObserver
import com.daltavia.mvvm.BaseLiveData
import com.daltavia.mvvm.BaseModel
import com.daltavia.mvvm.BaseViewModel
import app.api4.RetrofitProvider
import rxutil.SchedulersTransformer
class MomentDetailViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Sent as the page argument of the detail request; it stays 0 unless a caller changes it.
     */
    var pageNum: Int = 0

    var momentDetail = BaseLiveData<ResponseBaseBean<Moment>>()
    var errorResult = BaseLiveData<ApiResult>()

    fun loadMomentDetail(momentId: String) {
        //获取动态详情
        RetrofitProvider.getInstanceForClass(MomentApi::class.java)
            .getMomentDetail(momentId, pageNum, "")
            .compose(SchedulersTransformer())
            .subscribe(object : ApiObserver<ResponseBaseBean<Moment>>(this@MomentDetailViewModel) {
                // The base ApiObserver handling runs before the response is published to
                // momentDetail.
                override fun onSuccess(t: ResponseBaseBean<Moment>) {
                    super.onSuccess(t)
                    momentDetail.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // parseErrorBody turns the Throwable into the ApiResult type that errorResult
                    // carries.
                    var error = parseErrorBody(e)
                    errorResult.postValue(error)
                }
            })
    }
}
