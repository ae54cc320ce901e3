/*
 * Turns each local path into a multipart part and sends all of them in one multipart POST. The
 * per-picture results from the server's pictures list go to the callback.
 */
package app.feature.account.login.register.data.remote

import app.api4.RetrofitProvider
import app.common.request.request
import cn.com.elradex.login.captcha.bean.UploadFileResultBean
import cn.com.elradex.login.captcha.bean.UploadFileResultListBean
import com.daltavia.core.common.api.ResponseBaseBean
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** Uploads the sign-up's life photos (form field "pictures") and answers with each one's upload result. */
class UploadResultRequester {
    interface Api {
        @Multipart
        @POST("members/v1/upload_pictures")
        fun upload(@Part pictures: List<MultipartBody.Part>): Call<ResponseBaseBean<UploadFileResultListBean>>
    }

    fun upload(paths: List<String>, callback: (success: Boolean, result: List<UploadFileResultBean>?) -> Unit) {
        val parts = paths.map {
            val file = File(it)
            // Every part uses the field name "pictures", so the server receives one repeated field
            // in the order of paths. For example, two paths give two parts in one request.
            MultipartBody.Part.createFormData("pictures", file.name, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
        }
        RetrofitProvider.create(Api::class.java).upload(parts).request(true) {
            // A successful body without a pictures list still reports success, with a null list.
            onSuccess { bean -> callback(true, bean?.pictures) }
            // API errors and network failures both report false with a null list.
            onError { _ -> callback(false, null) }
            onFailure { _ -> callback(false, null) }
        }
    }
}
