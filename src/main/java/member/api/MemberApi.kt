/*
 * Declares the Retrofit endpoints for member data: profile lookup and update, picture and avatar
 * uploads, the CP-removal reason form, chat-room mute status and paged received gifts. Two return
 * styles coexist: some methods return AbstractCall with the payload type directly, while the
 * others return a plain Call wrapping a ResponseBaseBean envelope that the caller must unwrap.
 * Each multipart method takes parts the caller has already built, and paths are relative, so the
 * base URL comes from the Retrofit instance that creates this interface.
 */
package member.api

import app.network.adapter.AbstractCall
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.api.ResponseBaseBean
import cn.com.elradex.live.businiss.bean.MemberInfoGiftBean
import cn.com.elradex.live.common.bean.GagModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Query parameters declared as String? can be passed null, in which case Retrofit omits that
 * parameter from the request.
 */
interface MemberApi {

    /**
     * 上传图片。
     */
    @POST("members/v1/upload_pictures")
    @Multipart
    fun uploadPictures(@Part body: MultipartBody.Part): AbstractCall<String>

    /**
     * 获取会员信息。
     */
    @GET("members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String): AbstractCall<Member>

    /**
     * 更新会员信息。
     */
    @POST("members/v1/update_info")
    fun updateMemberInfo(@Body body: RequestBody): AbstractCall<Any>

    /**
     * 上传头像。
     */
    @POST("members/v1/upload_avatar")
    @Multipart
    fun uploadAvatar(@Part file: MultipartBody.Part): AbstractCall<String>

    /**
     * 提交解除CP的原因（record_id、reason 与至多三张图片）。
     */
    @POST("members/v1/remove_cp_reason")
    @Multipart
    fun removeReason(@Part parts: List<MultipartBody.Part>): Call<ResponseBaseBean<Any>>

    /** Whether the member is muted in the chat room. */
    @GET("members/v1/gag_status")
    fun getGagStatus(@Query("chat_room_id") chatRoomId: String?, @Query("member_id") memberId: String?): Call<ResponseBaseBean<GagModel>>

    /** The gifts the member received, a page at a time. */
    @GET("members/v1/received_gifts")
    fun getMemberGifts(@Query("member_id") memberId: String?, @Query("page") page: Int,
                       @Query("page_size") pageSize: Int, @Query("action") action: String?): Call<ResponseBaseBean<MemberInfoGiftBean>>
}
