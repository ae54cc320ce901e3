/*
 * Retrofit endpoints behind the member detail page: the profile, the relation to the member, a
 * like, a red flower and an unblock. DetailPresenterImpl calls each one through api.
 */
package feature.member.detail.data

import app.api4.RetrofitProvider
import cn.com.elradex.member.bean.LikeOrNotRequestBody
import cn.com.elradex.member.bean.LikeOrNotResponseBody
import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.RelationBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A member's profile, the user's relation to them, and the like, red flower and unblock sent to them. */
class DetailModel {
    interface Api {
        /**
         * Member profile, looked up by member_id.
         */
        @GET("members/v1/info")
        fun getMember(@Query("member_id") memberId: String?): Call<ResponseBaseBean<Member?>?>

        /**
         * The user's relation to target_id.
         */
        @GET("members/v1/relation")
        fun getRelation(@Query("target_id") targetId: String?): Call<ResponseBaseBean<RelationBean?>?>

        /**
         * The like decision goes as a JSON body, not a form.
         */
        @POST("members/v1/like_or_not")
        fun likeOrNot(@Body body: LikeOrNotRequestBody): Call<ResponseBaseBean<LikeOrNotResponseBody?>?>

        /**
         * Same path as LabelHelper's flower, but the payload is ignored here (Any?).
         */
        @FormUrlEncoded
        @POST("chats/v1/red_flower")
        fun sendRedFlower(@Field("target_id") targetId: String?): Call<ResponseBaseBean<Any?>?>

        /**
         * Form-encoded unblock of target_id.
         */
        @FormUrlEncoded
        @POST("members/v1/relations/unblock")
        fun unblock(@Field("target_id") targetId: String?): Call<ResponseBaseBean<Any?>?>
    }

    /**
     * A getter, so RetrofitProvider.getInstanceForClass runs on every read of api.
     */
    val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)
}
