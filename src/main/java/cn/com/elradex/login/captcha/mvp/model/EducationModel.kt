package cn.com.elradex.login.captcha.mvp.model

import app.api4.RetrofitProvider
import app.common.request.request
import cn.com.elradex.login.captcha.bean.VeryEduSchoolResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Asks the server whether a school fits an education level. */
class EducationModel {
    interface EducationApi {
        @POST("members/v1/verify_edu_school")
        fun verifyEduSchool(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBaseBean<VeryEduSchoolResultBean>>
    }

    /** [callback] gets the result, or null when the request failed. */
    fun verifySchool(params: Map<String, Any?>, callback: (VeryEduSchoolResultBean?) -> Unit) {
        RetrofitProvider.create(EducationApi::class.java).verifyEduSchool(params).request(true) {
            onSuccess { bean -> callback(bean) }
            onError { _ -> callback(null) }
            onFailure { _ -> callback(null) }
        }
    }
}
