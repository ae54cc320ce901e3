/*
 * Loads the friend list from the server and exposes it through friendList, with errorResult as a
 * signal for API errors.
 */
package com.daltavia.business.moment.viewmodel

import androidx.lifecycle.ViewModel
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import com.daltavia.feature.moment.common.bean.FriendListBean
import app.common3.AppGlobals
import retrofit2.Call
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.ResponseCallback
import api2.ApiService

class MemberInviteFriendViewModel : ViewModel() {

    /**
     * May receive null when the callback delivers no bean.
     */
    val friendList = WrapLivedata<FriendListBean>()

    val inviteMembers = WrapLivedata<ArrayList<Member>>()

    val errorResult = WrapLivedata<Any>()

    /**
     * The call is enqueued, so results arrive later through the callback, which posts values
     * rather than setting them.
     */
    fun loadFriendList() {
        RetrofitProvider.getInstanceForClass(ApiService::class.java).getFriends().enqueue(object : ResponseCallback<FriendListBean>() {
            override fun onSuccess(call: Call<ResponseBaseBean<FriendListBean>>, bean: FriendListBean?) {
                friendList.postValue(bean)
            }

            // Only API-level errors fire errorResult; transport failures in onFail just show a
            // toast, so observers of errorResult see nothing for them.
            override fun onError(call: Call<ResponseBaseBean<FriendListBean>>, result: ApiResult?) {
                ApiErrorHandler.handleApiError(AppGlobals.appContext, result)
                errorResult.postValue(Any())
            }

            override fun onFail(call: Call<ResponseBaseBean<FriendListBean>>, t: Throwable) {
                ApiErrorHandler.showExceptionToast(AppGlobals.appContext, t)
            }
        })
    }
}
