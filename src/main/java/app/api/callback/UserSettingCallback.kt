/*
 * Handles the user-setting response through Retrofit's Callback and reports whether
 * switch_prologue_male is true. The callback runs only when the HTTP call succeeds and the body's
 * code is 0. Every other outcome reports an error instead and never calls it.
 */
package app.api.callback

import com.cydanix.member.setting.bean.UserSetting
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.common3.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
class UserSettingCallback(private val onResult: (Boolean) -> Unit) :
    Callback<ResponseWrapper<UserSetting>> {

    override fun onFailure(call: Call<ResponseWrapper<UserSetting>>, t: Throwable) {
        ApiErrorHandler.handleException(AppGlobals.appContext, t, "请求失败")
    }

    override fun onResponse(
        call: Call<ResponseWrapper<UserSetting>>,
        response: Response<ResponseWrapper<UserSetting>>
    ) {
        if (response.isSuccessful) {
            val body = response.body()
            // A null body or a nonzero code shows the body's error text as a toast. A null body
            // passes null to the toast.
            if (body != null && body.code == 0) {
                // A missing data object or a null flag yields false.
                onResult(body.data?.switch_prologue_male == true)
            } else {
                ToastUtils.showToast(body?.error)
            }
        } else {
            // Responses without a success status go to the shared error handler.
            ApiErrorHandler.handleApiResponse(AppGlobals.appContext, response)
        }
    }
}
