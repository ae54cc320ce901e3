/*
 * Retrofit callback for a follow request. On code 0 it marks the member as followed, hides the
 * follow view and posts two follow events. On any other code, or on a network failure, it shows an
 * error toast.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.widget.TextView
import com.cydanix.core.common.data.member.Member
import com.cydanix.gone
import com.daltavia.core.common.api.ResponseBaseBean
import app.event.bus.EventBusProxy
import event.FollowChangedEvent
import event.FollowedEvent
import http.ApiCall
import retrofit2.Callback
import retrofit2.Response
import app.common3.ToastUtils

/** 通用关注回调。 */
internal class FollowCallback(
  private val member: Member,
  private val view: TextView,
) : Callback<ResponseBaseBean<Int?>> {
  override fun onFailure(call: ApiCall<ResponseBaseBean<Int?>>, t: Throwable) {
    ToastUtils.showErrorToast("网络请求失败，请重试")
  }

  override fun onResponse(
    call: ApiCall<ResponseBaseBean<Int?>>,
    response: Response<ResponseBaseBean<Int?>>,
  ) {
    // A null body fails this check and falls into the else branch, which toasts a null error.
    if (response.body()?.code == 0) {
      // Changes the Member in place, so anything else holding this object sees follow_type 1.
      member.follow_type = 1
      gone(view)
      EventBusProxy.post(FollowedEvent())
      EventBusProxy.post(FollowChangedEvent())
    } else {
      ToastUtils.showErrorToast(response.body()?.error)
    }
  }
}
