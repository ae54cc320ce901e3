/*
 * Drives the recommend-a-friend card actions, each keyed by the caller's item position idx.
 * loadRecommendFriends sends an applyFriend request and, when it is accepted, chains a
 * getFriendCircle load. sendLike and sendDislike each send a single request. Results never come
 * back as return values, only through the BaseLiveData fields, so the UI observes those fields and
 * matches each SensorsBean to its item by idx. The apply step and the follow-up load report
 * separately, so one call can post to applyFriendResult and then to either friendComposeResult or
 * loadingFinished.
 */
package com.daltavia.feature.moment.friend.viewmodel

import android.app.Application
import app.api4.ApiHolder
import api2.ApiService
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.friend.bean.FriendCircleBean
import com.daltavia.feature.moment.friend.bean.SensorsBean
import com.daltavia.mvvm.ApiObserver
import com.daltavia.mvvm.BaseLiveData
import com.daltavia.mvvm.BaseModel
import com.daltavia.mvvm.BaseViewModel
import network.transform.ResultTransformer as ResponseTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
class RecommendBeFriendViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Posted once per sendDislike call with idx and the response's success flag, and any stream
     * error posts false.
     */
    val dislikeResult = BaseLiveData<SensorsBean>()

    /**
     * Posted once per sendLike call in the same way: true only when the response reports success.
     */
    val likeResult = BaseLiveData<SensorsBean>()

    val applyFriendResult = BaseLiveData<SensorsBean>()

    /**
     * Gets the getFriendCircle response on success, so its SensorsBean carries the data as well as
     * idx.
     */
    val friendComposeResult = BaseLiveData<SensorsBean>()

    /**
     * Only loadRecommendFriends posts here, and only on failure, whether the apply step was
     * rejected or a request errored.
     */
    val loadingFinished = BaseLiveData<SensorsBean>()

    /**
     * Example: applyFriend answers code 12000 for idx 3 and then getFriendCircle succeeds.
     * applyFriendResult gets (3, true) from the mapping step, and then friendComposeResult gets
     * (3, true, response) after observeOn(mainThread).
     */
    fun loadRecommendFriends(memberId: String?, skipType: String?, page: Int, idx: Int) {
        with(ApiHolder.getInstanceForClass(ApiService::class.java)
            .applyFriend(memberId.orEmpty(), "1", skipType.orEmpty(), page)
            .subscribeOn(Schedulers.io())
            .flatMap { mapRecommendResponse(this, idx, memberId.orEmpty(), it) }
            .observeOn(AndroidSchedulers.mainThread())) {
            // Every outcome posts with idx, so the UI can match the result to its item. Success
            // goes to friendComposeResult, and both failure paths go to loadingFinished.
            subscribe(object : ApiObserver<ResponseBaseBean<FriendCircleBean>>(self) {
                override fun onSuccess(t: ResponseBaseBean<FriendCircleBean>) {
                    super.onSuccess(t)
                    friendComposeResult.postValue(SensorsBean(idx, true, t))
                }

                override fun onFail(t: ResponseBaseBean<FriendCircleBean>) {
                    super.onFail(t)
                    loadingFinished.postValue(SensorsBean(idx, false))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingFinished.postValue(SensorsBean(idx, false))
                }
            })
        }
    }

    companion object {
        internal fun mapRecommendResponse(
                viewModel: RecommendBeFriendViewModel,
                idx: Int,
                memberId: String,
                response: ResponseBaseBean<*>
        ): ObservableSource<ResponseBaseBean<FriendCircleBean>> {
            // A response with code 12000 is handled like a success and chains getFriendCircle.
            // Success posts applyFriendResult (idx, true), and failure posts (idx, false).
            return if (response.isSuccess || response.code == 12000) {
                viewModel.applyFriendResult.postValue(SensorsBean(idx, true))
                ApiHolder.getInstanceForClass(ApiService::class.java)
                        .getFriendCircle(memberId)
            } else {
                viewModel.applyFriendResult.postValue(SensorsBean(idx, false))
                // The empty Throwable ends the chain in the subscriber's onError, so a rejected
                // apply also posts loadingFinished (idx, false) after applyFriendResult (idx,
                // false).
                Observable.error(Throwable())
            }
        }
    }

    fun sendLike(memberId: String?, targetId: String?, idx: Int) {
        // No schedulers are set here, unlike loadRecommendFriends. A false isSuccess in onNext and
        // a stream error both reach likeResult as (idx, false).
        ApiHolder.getInstanceForClass(ApiService::class.java)
                .recommendSomeone(memberId.orEmpty(), targetId.orEmpty())
                .compose(ResponseTransformer())
                .subscribe(object : ApiObserver<ResponseBaseBean<Any>>(null) {
                    override fun onNext(t: ResponseBaseBean<Any>) {
                        super.onNext(t)
                        likeResult.postValue(SensorsBean(idx, t.isSuccess))
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        likeResult.postValue(SensorsBean(idx, false))
                    }
                })
    }

    fun sendDislike(memberId: String?, idx: Int) {
        // memberId is passed on as given, without orEmpty, and the outcome goes to dislikeResult
        // keyed by idx.
        ApiHolder.getInstanceForClass(ApiService::class.java)
                .getBlockMember(memberId)
                .compose(ResponseTransformer())
                .subscribe(object : ApiObserver<ResponseBaseBean<BaseBean>>(null) {
                    override fun onNext(t: ResponseBaseBean<BaseBean>) {
                        super.onNext(t)
                        dislikeResult.postValue(SensorsBean(idx, t.isSuccess))
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dislikeResult.postValue(SensorsBean(idx, false))
                    }
                })
    }
}
