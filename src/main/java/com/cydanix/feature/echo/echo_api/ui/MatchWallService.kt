package com.cydanix.feature.echo.echo_api.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api4.RetrofitProvider
import app.common.request.request
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean
import com.cydanix.member.setting.bean.UserSetting
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import echo.api.EchoApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import teen.api.TeenSettingApi

/**
 * Data of the TT wall page: the wall's messages (getEchoMessageList), and the member's
 * do-not-disturb setting, read and switched off through the user settings endpoint.
 */
class MatchWallService {
    private val wallList = MutableLiveData<MutableList<YoungUserMatchMainBean.Data>>()

    fun getWallList(): LiveData<MutableList<YoungUserMatchMainBean.Data>> = wallList

    /** Loads the wall; a failed request leaves the list as it was. */
    fun loadWallList() {
        RetrofitProvider.getService(EchoApi::class.java).getEchoMessageList().request {
            setOnSuccess { _, body ->
                wallList.value = body?.list?.toMutableList() ?: mutableListOf()
            }
        }
    }

    /** Calls back with whether do-not-disturb is on; a failed read counts as off. */
    fun checkNoDisturb(callback: (Boolean) -> Unit) {
        RetrofitProvider.getService(TeenSettingApi::class.java).fetchUserSetting(0, null, null)
            .enqueue(object : Callback<ResponseWrapper<UserSetting>> {
                override fun onResponse(call: Call<ResponseWrapper<UserSetting>>, response: Response<ResponseWrapper<UserSetting>>) {
                    val wrapper = response.body()
                    callback(wrapper != null && wrapper.code == 0 && wrapper.data?.no_disturb == true)
                }

                override fun onFailure(call: Call<ResponseWrapper<UserSetting>>, t: Throwable) {
                    callback(false)
                }
            })
    }

    /** Switches do-not-disturb off, then calls back once the request has finished, answered or failed. */
    fun closeNoDisturb(callback: () -> Unit) {
        RetrofitProvider.getService(TeenSettingApi::class.java).fetchUserSetting(1, "no_disturb", 0)
            .enqueue(object : Callback<ResponseWrapper<UserSetting>> {
                override fun onResponse(call: Call<ResponseWrapper<UserSetting>>, response: Response<ResponseWrapper<UserSetting>>) {
                    callback()
                }

                override fun onFailure(call: Call<ResponseWrapper<UserSetting>>, t: Throwable) {
                    callback()
                }
            })
    }
}
