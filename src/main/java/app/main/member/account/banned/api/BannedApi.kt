package app.main.member.account.banned.api

import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** Requests of the account restriction dialogs. */
interface BannedApi {
    /** Uploads a new avatar (form field "avatar") for the member whose avatar failed the audit. */
    @Multipart
    @POST("members/v1/upload_avatar")
    fun uploadAvatar(@Query("member_id") memberId: String, @Part avatar: MultipartBody.Part): Call<ResponseBaseBean<Any?>?>
}
