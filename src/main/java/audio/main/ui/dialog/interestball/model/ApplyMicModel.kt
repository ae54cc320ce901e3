/*
 * Declares the interest-ball mic applicants' Retrofit endpoints and hands out a proxy for them,
 * from which the presenter builds and enqueues calls.
 */
package audio.main.ui.dialog.interestball.model

import app.api4.RetrofitProvider
import cn.com.bririrel.bean.MemberListResponse
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The interest-ball room's mic applicants: a page of one gender's, and the removal of one. */
class ApplyMicModel {
    interface Api {
        @GET("v1/interest_ball/apply_list")
        fun getApplyList(@Query("live_id") liveId: String?, @Query("gender") gender: Int,
                         @Query("page") page: Int): Call<ResponseBaseBean<MemberListResponse?>?>

        /**
         * The two fields are sent as a form body; Retrofit leaves out a field whose value is null.
         */
        @FormUrlEncoded
        @POST("v1/interest_ball/apply_remove")
        fun removeApply(@Field("live_id") liveId: String?, @Field("member_id") memberId: String?): Call<ResponseBaseBean<Any?>?>
    }

    /**
     * This is a getter, so each read asks RetrofitProvider for the instance again instead of
     * keeping one.
     */
    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
