/*
 * Declares Retrofit endpoints for member registration: fetching registration chat data and default
 * resources, creating a member, and uploading an avatar. Most calls return the app's AbstractCall
 * wrapper, while createMember returns a plain Retrofit Call of a response envelope.
 */
package member.api2

import androidx.annotation.IntRange
import app.network.adapter.AbstractCall
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.login.register.RegChatBean
import com.daltavia.feature.login.register.RegResBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
interface MemberApi {

    @GET("members/v1/reg_to_chat_new")
    fun getRegChat(): AbstractCall<RegChatBean>

    @GET("members/v1/resource/def")
    fun getResourceDefaults(): AbstractCall<RegResBean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not under the base
     * URL's path. Profile values go in the query string and the two risk tokens go in the form
     * body.
     */
    @POST("/auth/v1/members/create")
    @FormUrlEncoded
    fun createMember(
        @Query("auth_id") authId: String,
        @Query("sex") sex: Int,
        @Query("nickname") nickname: String,
        @IntRange @Query("age") age: Int,
        @Query("birthday") birthday: String,
        @Field("ali_risk_token") aliToken: String,
        @Field("yd_risk_token") ixvatecToken: String,
    ): Call<ResponseBaseBean<Member>>

    @POST("members/v1/upload_avatar")
    @FormUrlEncoded
    fun uploadAvatar(
        @Field("default_avatar") defaultAvatar: String?,
        @Field("wx_avatar_url") wxAvatar: String,
        @Field("source") source: Int,
    ): AbstractCall<Any?>
}
