/*
 * Reads the answers stored by the sign-up steps from RegisterFlow and builds a map keyed by the
 * server's field names. It posts that map as the body to members/v1/update_info, and the Register
 * the server returns goes to the callback.
 */
package app.feature.account.login.register.data.remote

import app.api4.RetrofitProvider
import app.common.request.request
import cn.com.elradex.login.captcha.bean.Register
import cn.com.elradex.login.captcha.storage.RegisterFlow
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Sends the profile the sign-up steps have gathered (RegisterFlow) to the member's info. */
class RegisterHelper {
    interface Api {
        /**
         * JvmSuppressWildcards keeps the map's value type as plain Object in the Java signature,
         * so Retrofit does not meet a wildcard type.
         */
        @POST("members/v1/update_info")
        fun submit(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBaseBean<Register>>
    }

    fun submit(callback: (success: Boolean, register: Register?) -> Unit) {
        val info = RegisterFlow.getStorageInfo()
        // filterValues drops every null entry, so fields the user skipped are left out instead of
        // being sent as null. For example, a flow with only nickname and sex set sends a two-entry
        // map.
        val body = mapOf(
            "avatar" to info.avatarUrl, "nickname" to info.nickname, "birthday" to info.birthday, "sex" to info.sex,
            "pictures" to info.pictures, "self_introduction" to info.selfIntroduction, "height" to info.height,
            "school" to info.school, "profession" to info.profession, "salary" to info.salary, "income" to info.income,
            "education" to info.education, "t_min_age" to info.t_min_age, "t_max_age" to info.t_max_age,
            "hometown_province_id" to info.hometown_province_id, "hometown_city_id" to info.hometown_city_id,
            "apartment_province_id" to info.apartment_province_id, "apartment_city_id" to info.apartment_city_id,
        ).filterValues { it != null }
        // Success passes on the server's Register. An API error and a network failure both report
        // false with null, so the caller cannot tell them apart.
        RetrofitProvider.create(Api::class.java).submit(body).request(true) {
            onSuccess { register -> callback(true, register) }
            onError { _ -> callback(false, null) }
            onFailure { _ -> callback(false, null) }
        }
    }
}
