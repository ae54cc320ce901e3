package app.feature.account.login.common.data.upload

import app.api4.RetrofitProvider
import app.common.request.request
import cn.com.elradex.login.captcha.bean.UploadFileResultBean
import com.daltavia.core.common.api.ResponseBaseBean
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Uploads the sign-up's avatar (form field "avatar"); the server answers the new avatar's URL, an upload it keeps. */
class AvatarUploader {
    interface Api {
        @Multipart
        @POST("members/v1/upload_avatar")
        fun upload(@Part avatar: MultipartBody.Part): Call<ResponseBaseBean<String>>
    }

    fun upload(path: String, callback: (success: Boolean, bean: UploadFileResultBean?) -> Unit) {
        val file = File(path)
        val part = MultipartBody.Part.createFormData("avatar", file.name, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
        RetrofitProvider.create(Api::class.java).upload(part).request(true) {
            onSuccess { url -> callback(true, UploadFileResultBean().also { it.path = url; it.status = 1 }) }
            onError { _ -> callback(false, null) }
            onFailure { _ -> callback(false, null) }
        }
    }
}
