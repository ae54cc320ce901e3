/*
 * Loads the emoji comment list for a moment from MomentApi.getLikeList and publishes it to the UI
 * through two live data fields. The request goes through SchedulersTransformer, and an ApiObserver
 * bound to this view model handles the response. Data reaches emoJinCommentsLiveData, and a
 * completion signal is posted to completeLiveData.
 */
package com.daltavia.business.moment.viewmodel

import android.app.Application
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.MomentCommentEmoJinBean
import com.daltavia.mvvm.ApiObserver
import com.daltavia.mvvm.BaseLiveData
import com.daltavia.mvvm.BaseModel
import com.daltavia.mvvm.BaseViewModel
import api.MomentApi
import app.api4.RetrofitProvider
import rxutil.SchedulersTransformer
class DynamicCommentEmoJinViewModel(application: Application) :
    BaseViewModel<BaseModel>(application) {

    /**
     * Holds the list from the latest successful response; it may be null.
     */
    var emoJinCommentsLiveData: BaseLiveData<List<MomentCommentEmoJinBean>?> = BaseLiveData()
    var completeLiveData: BaseLiveData<Any> = BaseLiveData()

    fun fetchEmoJinComments(
        pageLikeId: String?,
        clickId: String?,
        momentId: String?
    ) {
        // 拼接的参数描述未被使用
        "page_like_id ... = $pageLikeId, click_id =$clickId, mement_id = $momentId"

        // The three ids are passed to getLikeList in the same order they arrive, and each may be
        // null.
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .getLikeList(pageLikeId, clickId, momentId)
            .compose(SchedulersTransformer())
            .subscribe(object :
                ApiObserver<ResponseBaseBean<List<MomentCommentEmoJinBean>>>(this@DynamicCommentEmoJinViewModel) {
                // Returns true exactly when the response data is null or an empty list.
                override fun interceptSuccess(bean: ResponseBaseBean<List<MomentCommentEmoJinBean>>): Boolean {
                    return bean?.data.isNullOrEmpty()
                }

                override fun finishRequest() {
                    super.finishRequest()
                    // The posted 0 carries no data, so observers react only to the emission itself
                    // after super.finishRequest has run.
                    completeLiveData.postValue(0)
                }

                override fun onSuccess(bean: ResponseBaseBean<List<MomentCommentEmoJinBean>>) {
                    super.onSuccess(bean)
                    // Posts the raw data after super.onSuccess; it may still be null.
                    emoJinCommentsLiveData.postValue(bean?.data)
                }
            })
    }
}
