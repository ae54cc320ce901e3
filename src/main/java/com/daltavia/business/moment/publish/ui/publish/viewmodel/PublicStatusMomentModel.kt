/*
 * Loads the status list and the signed-in member's profile from MomentApi and posts each to
 * LiveData. Each request is enqueued with a block object that, given the call's callback,
 * registers a response handler and a failure handler. Both handlers hold a reference back to this
 * model so they can post into its LiveData. Response handlers branch on a Boolean result to post
 * either the data or the API's error text, while failure handlers turn a Throwable into a message;
 * every error path shares errorLiveData.
 */
package com.daltavia.business.moment.publish.ui.publish.viewmodel

import androidx.lifecycle.ViewModel
import app.api4.RetrofitProvider
import app.network.adapter.AbstractCall
import app.network.adapter.ApiResponse
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.moment.publish.ui.publish.bean.StatusBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import app.common3.AppGlobals
import java.util.ArrayList
import app.moment.api.MomentApi
import app.common.request.ApiErrorHandler
import app.session.AuthSession

class PublicStatusMomentModel : ViewModel() {

    /**
     * Implements the Function1 that enqueue takes; a new instance is made on each loadStatuses
     * call and holds the model strongly.
     */
    class LoadStatusesBlock(private val model: PublicStatusMomentModel) : Function1<AbstractCall.Callback<ArrayList<StatusBean>>, Unit> {

        class StatusesCallback(private val model: PublicStatusMomentModel) : Function2<Boolean, ApiResponse<ArrayList<StatusBean>>, Unit> {
            override fun invoke(result: Boolean, p2: ApiResponse<ArrayList<StatusBean>>) {
                // When result is false, the ApiResponse's error rather than its data is posted, so
                // a server-side failure reaches the same errorLiveData as a thrown exception.
                if (result)
                    model.statusesLiveData.postValue(p2.data)
                else
                    model.errorLiveData.postValue(p2.error)
            }
        }

        class StatusesErrorHandler(private val model: PublicStatusMomentModel) : Function1<Throwable, Unit> {
            override fun invoke(p1: Throwable) {
                model.errorLiveData.postValue(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, p1))
            }
        }

        override fun invoke(callback: AbstractCall.Callback<ArrayList<StatusBean>>) {
            callback.onResponse(StatusesCallback(model))
            callback.onFailure(StatusesErrorHandler(model))
        }
    }

    class LoadMemberBlock(private val model: PublicStatusMomentModel) : Function1<AbstractCall.Callback<Member>, Unit> {

        class MemberCallback(private val model: PublicStatusMomentModel) : Function2<Boolean, ApiResponse<Member>, Unit> {
            override fun invoke(result: Boolean, p2: ApiResponse<Member>) {
                if (result) {
                    // The member is saved to the AuthSession store before it is posted, so
                    // observers reacting to memberLiveData read a store that already holds it.
                    AuthSession.getStore().saveMember(p2.data)
                    model.memberLiveData.postValue(p2.data)
                } else
                    model.errorLiveData.postValue(p2.error)
            }
        }

        class MemberErrorHandler(private val model: PublicStatusMomentModel) : Function1<Throwable, Unit> {
            override fun invoke(p1: Throwable) {
                model.errorLiveData.postValue(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, p1))
            }
        }

        override fun invoke(callback: AbstractCall.Callback<Member>) {
            callback.onResponse(MemberCallback(model))
            callback.onFailure(MemberErrorHandler(model))
        }
    }

    val memberLiveData = WrapLivedata<Member>()
    val errorLiveData = WrapLivedata<String>()

    var statusesLiveData: WrapLivedata<ArrayList<StatusBean>> = WrapLivedata()

    fun loadStatuses() {
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getStates().enqueue(LoadStatusesBlock(this))
    }

    fun loadMember() {
        // When there is no signed-in user id, the request is still sent, with an empty id.
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).getMemberInfo(AuthSession.getUserId() ?: "").enqueue(LoadMemberBlock(this))
    }
}
