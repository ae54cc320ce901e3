/*
 * A Retrofit callback for the startup report that only logs. It logs the HTTP status code on any
 * response, success or not, and the failure message otherwise, both under the "MainFragment" tag.
 */
package com.cydanix.home

import app.log6.LogFacade
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 启动上报回调：只记录结果
 */
class StartupCallback : Callback<ResponseBaseBean<Any>> {
    override fun onResponse(call: Call<ResponseBaseBean<Any>>, response: Response<ResponseBaseBean<Any>>) {
        LogFacade.info("MainFragment", "appStartup :: code=${response.code()}")
    }

    override fun onFailure(call: Call<ResponseBaseBean<Any>>, t: Throwable) {
        LogFacade.info("MainFragment", "appStartup :: failed ${t.message}")
    }
}
