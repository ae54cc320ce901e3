package app.base.client.mine.setting.model

import app.api4.RetrofitProvider
import cn.com.elradex.mine.commom.base.LogoutRequestBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.POST

/** Asks to cancel the account; the server answers with the phone the cancellation is checked on. */
class AccountSecurityModel {
    interface Api {
        @POST("auth/v1/logouts/request")
        fun requestLogout(): Call<ResponseBaseBean<LogoutRequestBean?>?>
    }

    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
