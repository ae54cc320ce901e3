/*
 * Loads a moment preview by running the getLikeCommentList request and the detail request together
 * and combining both into one ZipResponse. Each request turns its own error into an entry in the
 * shared errors list plus an empty ResponseBaseBean, so the zip still produces a value;
 * loadPreview then checks that list to choose between zipResult and errorResult. loadMomentDetail
 * fetches the detail alone, the same way MomentDetailViewModel does.
 */
package com.daltavia.business.moment.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import api.MomentApi
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.DynamicCommentBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.mvvm.ApiObserver
import com.daltavia.mvvm.BaseLiveData
import com.daltavia.mvvm.BaseModel
import com.daltavia.mvvm.BaseViewModel
import com.daltavia.mvvm.ZipResponse
import app.api4.RetrofitProvider
import io.reactivex.Observable
import rxutil.SchedulersTransformer
class MomentPreviewViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    var pageNum: Int = 0

    var zipResult = BaseLiveData<ZipResponse>()

    /**
     * Shared by both request chains in zipPreview and cleared at the start of each preview load,
     * so overlapping loads see each other's errors.
     */
    private val errors: ArrayList<Throwable> = ArrayList()

    var momentDetail = BaseLiveData<ResponseBaseBean<Moment>>()
    var errorResult = BaseLiveData<ApiResult>()

    @SuppressLint("CheckResult")
    fun loadPreview(momentId: String) {
        var observable = zipPreview(momentId)
        observable?.subscribe(object : ApiObserver<ZipResponse>(this@MomentPreviewViewModel) {
            override fun onNext(t: ZipResponse) {
                // The zipped value is dropped whenever any request failed and only the first
                // recorded error is reported; e.g. if just the detail call failed, errorResult
                // gets its parsed error and zipResult is not posted.
                if (!errors.isEmpty()) {
                    var throwables = errors.first()
                    var error = parseErrorBody(throwables)
                    errorResult.postValue(error)
                } else {
                    zipResult.postValue(t)
                }
            }
        })
    }

    private fun zipPreview(momentId: String): Observable<ZipResponse>? {
        errors.clear()
        return Observable.zip(requestDynamicComments(momentId), requestMomentDetail(momentId))
        { dynamicResponse, momentDetailResponse ->
            var zipResponse = ZipResponse()
            // Observers read the two responses by these keys; a failed request still appears here
            // as an empty ResponseBaseBean.
            var mapOf = mapOf(
                    "dynamic_parise" to dynamicResponse,
                    "moment_detail" to momentDetailResponse)
            zipResponse.zipMap = mapOf
            zipResponse
        }.compose(SchedulersTransformer())
    }

    private fun requestDynamicComments(momentId: String): Observable<ResponseBaseBean<List<DynamicCommentBean?>>> {
        return RetrofitProvider.getInstanceForClass(MomentApi::class.java)
            .getLikeCommentList(momentId)
            .compose(SchedulersTransformer())
            .onErrorReturn { error ->
                errors.add(error)
                // Returning an empty bean instead of the error keeps zip from terminating, so
                // loadPreview still receives onNext.
                ResponseBaseBean()
            }
    }

    private fun requestMomentDetail(momentId: String): Observable<ResponseBaseBean<Moment>> {
        return RetrofitProvider.getInstanceForClass(MomentApi::class.java)
            //获取动态详情
            .getMomentDetail(momentId, pageNum, "")
            .compose(SchedulersTransformer())
            .onErrorReturn { error ->
                errors.add(error)
                ResponseBaseBean()
            }
    }

    fun loadMomentDetail(momentId: String) {
        //获取动态详情
        RetrofitProvider.getInstanceForClass(MomentApi::class.java)
            .getMomentDetail(momentId, pageNum, "")
            .compose(SchedulersTransformer())
            .subscribe(object : ApiObserver<ResponseBaseBean<Moment>>(this@MomentPreviewViewModel) {
                override fun onSuccess(t: ResponseBaseBean<Moment>) {
                    super.onSuccess(t)
                    momentDetail.postValue(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    var error = parseErrorBody(e)
                    errorResult.postValue(error)
                }
            })
    }
}
