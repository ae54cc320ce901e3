/*
 * Runs two MomentApi requests and reports their results to the UI through toasts and WrapLivedata
 * fields. fetchRalrirelFriendExpend loads the expand bean for a member. When that member is the
 * logged-in user, it also broadcasts the friend items through EventBusProxy. checkRoseBalance
 * calls addIntimacyPosition and signals success on successLiveData. Both observe on the Android
 * main thread, and transport errors become an error toast whose text comes from ApiErrorHandler.
 */
package com.daltavia.business.moment.viewmodel

import androidx.lifecycle.ViewModel
import com.cydanix.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import api.MomentApi
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.event2.FriendListHolder
import app.router.config.Router
import app.session.AuthSession
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class MemberRalrirelFriendViewModel : ViewModel() {
    val expendLiveData = WrapLivedata<RalrirelFriendExpendBean>()
    val successLiveData = WrapLivedata<Boolean>()

    fun fetchRalrirelFriendExpend(memberId: String?) {
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .getIntimacyMembers(memberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<RalrirelFriendExpendBean>> {
                override fun onError(e: Throwable) {
                    ToastUtils.showErrorToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, e))
                }

                override fun onNext(it: ResponseBaseBean<RalrirelFriendExpendBean>) {
                    if (it.isSuccess) {
                        // On success expendLiveData always gets a value: either the server bean
                        // or, when data is null, a new empty bean.
                        if (it.data != null) {
                            expendLiveData.postValue(it.data)
                            // Because of the comparison with the session user id, the friend list
                            // event is posted only when the user is looking at their own member
                            // id.
                            if (memberId == AuthSession.getUserId()) {
                                EventBusProxy.post(FriendListHolder(it.data?.items))
                            }
                        } else {
                            expendLiveData.postValue(RalrirelFriendExpendBean())
                            if (memberId == AuthSession.getUserId()) {
                                // An empty list is posted instead of nothing, so listeners still
                                // receive a list when the server returned no data.
                                EventBusProxy.post(FriendListHolder(arrayListOf()))
                            }
                        }
                    } else {
                        // A response that is not a success leaves expendLiveData unchanged and
                        // shows the server's error text.
                        ToastUtils.showErrorToast(it.error)
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    fun checkRoseBalance(memberId: String?) {
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            .addIntimacyPosition(memberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBaseBean<Any>> {
                override fun onError(e: Throwable) {
                    ToastUtils.showErrorToast(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, e))
                }

                override fun onNext(it: ResponseBaseBean<Any>) {
                    if (it.isSuccess) {
                        // This is the only value the method posts; successLiveData is never set to
                        // false here.
                        successLiveData.postValue(true)
                    } else if (it.code == 50101) {
                        // Code 50101 is handled apart from other failures: its message is shown as
                        // a normal toast, and the buy-rose dialog route opens with from set to
                        // that code and has_toast true.
                        ToastUtils.showToast(it.error)
                        Router.buildRoute("/pay/buy_rose_dialog")
                            .addParameter("from", "50101")
                            .addParameter("has_toast", true)
                            .build()
                    } else {
                        // Any other failure shows the server's error text as an error toast.
                        ToastUtils.showErrorToast(it.error)
                    }
                }

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }
}
