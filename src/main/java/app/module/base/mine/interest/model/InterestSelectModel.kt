/*
 * Declares the interest endpoints, and callers build calls from api. The update sends its request
 * body as the POST body through Retrofit's converter.
 */
package app.module.base.mine.interest.model

import app.api4.RetrofitProvider
import cn.com.elradex.member.bean.Tag
import cn.com.elradex.mine.editInfo.bean.InterestUpdateRequestBody
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The interest tags' types (each with its tags) and the member's chosen tags. */
class InterestSelectModel {
    interface Api {
        @GET("members/v1/interest/types")
        fun getInterestTypes(): Call<ResponseBaseBean<MutableList<Tag>?>?>

        @POST("members/v1/interest/update")
        fun updateInterests(@Body body: InterestUpdateRequestBody): Call<ResponseBaseBean<Any?>?>
    }

    /**
     * Looked up from RetrofitProvider on every access.
     */
    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
