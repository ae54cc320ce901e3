/*
 * Declares the Retrofit endpoints for member avatars: one upload path reached either form-encoded
 * with an image address or multipart with file parts, plus a GET for random server avatars.
 */
package app.member.avatar

import app.network.adapter.AbstractCall
import com.cydanix.feature.member.avatar.bean.SysAvatarBean
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AvatarApi {

    //上传官方头像
    @FormUrlEncoded
    @POST("members/v1/upload_avatar")
    fun uploadDefaultAvatar(@Field("default_avatar") url: String, @Field("source") source: Int = 0): AbstractCall<Any>

    //上传自定义头像
    @POST("members/v1/upload_avatar")
    @Multipart
    fun uploadAvatarParts(@Part parts: ArrayList<MultipartBody.Part>): AbstractCall<Any>

    //获取系统随机头像
    @GET("members/v1/avatar/default_rand")
    fun getDefaultAvatars(@Query("sex") sex:Int): AbstractCall<SysAvatarBean>

}
