/*
 * Offers friend recommend actions for one screen, with no position tracking. loadRecommendFriends
 * sends applyFriend with fixed arguments, and deleteFriend calls getBlockMember. Each reports only
 * through its own BaseLiveData, taking success from the response's isSuccess and reporting any
 * stream error as failure.
 */
package com.daltavia.feature.moment.friend.viewmodel

import android.app.Application
import app.api4.ApiHolder
import api2.ApiService
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.friend.bean.SensorsBean
import com.daltavia.mvvm.ApiObserver
import com.daltavia.mvvm.BaseLiveData
import com.daltavia.mvvm.BaseModel
import com.daltavia.mvvm.BaseViewModel
import network.transform.ResultTransformer as ResponseTransformer

class SystemRecommendFriendViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    val recommendResult = BaseLiveData<SensorsBean>()

    val deleteResult = BaseLiveData<Boolean>()

    fun loadRecommendFriends(memberId: String?) {
        with(ApiHolder.getInstanceForClass(ApiService::class.java)
                .applyFriend(memberId.orEmpty(), "1", "101", 1)) {
            compose(ResponseTransformer())
            .subscribe(object : ApiObserver<ResponseBaseBean<BaseBean>>(null) {
                override fun onNext(t: ResponseBaseBean<BaseBean>) {
                    super.onNext(t)
                    // No idx is given, so SensorsBean uses its default for it, and the whole
                    // response goes along as data.
                    recommendResult.postValue(SensorsBean(isSuccess = t.isSuccess, data = t))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    recommendResult.postValue(SensorsBean(isSuccess = false))
                }
            })
        }
    }

    fun deleteFriend(memberId: String?) {
        with(ApiHolder.getInstanceForClass(ApiService::class.java)
                .getBlockMember(memberId)) {
            compose(ResponseTransformer())
            .subscribe(object : ApiObserver<ResponseBaseBean<BaseBean>>(null) {
                override fun onNext(t: ResponseBaseBean<BaseBean>) {
                    super.onNext(t)
                    // deleteResult carries only a Boolean, so observers get no response body or
                    // error detail.
                    deleteResult.postValue(t.isSuccess)
                }
                override fun onError(e: Throwable) {
                    super.onError(e)
                    deleteResult.postValue(false)
                }
            })
        }
    }
}
