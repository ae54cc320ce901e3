/*
 * Asks the server, through the Retrofit AuthApi, whether logout may start. The callback runs
 * asynchronously after enqueue. On a server code of 0 it opens PhoneAuthenticationFragment;
 * otherwise it shows the body's error text, or hands the HTTP error or exception to
 * ApiErrorHandler.
 */
package app.member.logout

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.member.captcha.AuthApi
import app.route2.Route
import com.cydanix.feature.member.delete.bean.AuditResult
import com.cydanix.feature.member.delete.view.PhoneAuthenticationFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
/**
 * 审核路由处理
 */
object AuditRouteHandler {
    fun checkAudit(requireRoute: Route) {
        val authApi = RetrofitProvider.instance.getInstanceForClass(AuthApi::class.java)
        authApi.applyLogout().enqueue(object : Callback<AuditResult> {
            override fun onResponse(call: Call<AuditResult>?, response: Response<AuditResult>?) {
                if (response?.isSuccessful == true) {
                    val body = response?.body()
                    // A 2xx response whose body is missing or whose code is not 0 falls through to
                    // the toast, so only code 0 navigates.
                    if (body != null && body.code == 0) {
                        NavigatorHolder.navigateTo(PhoneAuthenticationFragment())
                        return
                    }
                    ToastUtils.showToast(body?.error)
                    return
                }
                // A null response and any non-2xx status both reach this line.
                ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
            }

            override fun onFailure(call: Call<AuditResult>?, e: Throwable?) {
                ApiErrorHandler.handleException(AppGlobals.appContext, e, "请求失败")
            }
        })
    }
}
