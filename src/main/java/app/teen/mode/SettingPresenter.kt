/*
 * Reads and changes the user's setting values through TeenSettingApi.fetchUserSetting, where the
 * first argument is 0 for a read and 1 for a write, and reports results to a nullable
 * TeenSettingListener. Both methods enqueue an asynchronous Retrofit call and split the outcome
 * three ways: a transport or HTTP failure goes to ApiErrorHandler, a body with code 0 goes to the
 * listener, and anything else shows the body's error as a toast.
 */
package app.teen.mode

import com.cydanix.member.setting.bean.UserSetting
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.common.request.ApiErrorHandler
import app.api4.RetrofitProvider
import teen.api.TeenSettingApi
import teen.callback.TeenSettingListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
class SettingPresenter(view: TeenSettingListener?) {
    /**
     * Public and nullable, so a screen can clear it; every callback reads it with ?., and a result
     * that arrives after it is cleared is dropped.
     */
    var view: TeenSettingListener? = view

    fun loadSettings() {
        RetrofitProvider.instance.getInstanceForClass(TeenSettingApi::class.java).fetchUserSetting(0, null, null).enqueue(object : Callback<ResponseWrapper<UserSetting>> {
            override fun onFailure(call: Call<ResponseWrapper<UserSetting>>, t: Throwable) {
                ApiErrorHandler.handleException(AppGlobals.appContext, t, "\u8bf7\u6c42\u5931\u8d25")
            }

            override fun onResponse(call: Call<ResponseWrapper<UserSetting>>, response: Response<ResponseWrapper<UserSetting>>) {
                if (response.isSuccessful()) {
                    val wrapper = response.body()
                    if (wrapper != null && wrapper.code == 0) {
                        view?.showSettings(wrapper.data)
                    } else {
                        ToastUtils.showToast(wrapper?.error)
                    }
                } else {
                    ApiErrorHandler.handleResponseError(AppGlobals.appContext, response)
                }
            }
        })
    }

    fun toggleSetting(type: String?, value: Int?, settingType: Int?) {
        RetrofitProvider.instance.getInstanceForClass(TeenSettingApi::class.java).fetchUserSetting(1, type, value).enqueue(object : Callback<ResponseWrapper<UserSetting>> {
            override fun onFailure(call: Call<ResponseWrapper<UserSetting>>, t: Throwable) {
                ApiErrorHandler.handleException(AppGlobals.appContext, t, "\u8bf7\u6c42\u5931\u8d25")
            }

            override fun onResponse(call: Call<ResponseWrapper<UserSetting>>, response: Response<ResponseWrapper<UserSetting>>) {
                if (response.isSuccessful()) {
                    val wrapper = response.body()
                    if (wrapper != null && wrapper.code == 0) {
                        // Reports back the caller's own type and value, not anything from the
                        // response, because the returned UserSetting is never read on this path.
                        view?.notifySettingToggled(type, value)
                    } else {
                        ToastUtils.showToast(wrapper?.error)
                        // settingType is used only in this failure report; a null body reports
                        // code -1 and a null error.
                        view?.onToggleSettingFailed(type, settingType, wrapper?.code ?: -1, wrapper?.error)
                    }
                } else {
                    // An HTTP error does not call onToggleSettingFailed, so the listener hears
                    // nothing about this toggle.
                    ApiErrorHandler.handleResponseError(AppGlobals.appContext, response)
                }
            }
        })
    }
}
