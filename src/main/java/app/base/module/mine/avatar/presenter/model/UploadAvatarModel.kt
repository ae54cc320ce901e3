/*
 * Turns file paths into multipart parts and sends them: the avatar through MemberApi, life photos
 * through UploadAvatarApi. Both report through a callback as a success flag plus either a result
 * or an error message. Server errors and transport failures take the same failure shape.
 */
package app.base.module.mine.avatar.presenter.model

import app.api4.RetrofitProvider
import app.common.request.request
import cn.com.elradex.feature.mine.avatar.bean.UploadBean
import java.io.File
import member.api.MemberApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Sends the avatar (form field "avatar") or life photos (form field "pictures") as multipart files. */
class UploadAvatarModel {
    private val api: UploadAvatarApi get() = RetrofitProvider.create(UploadAvatarApi::class.java)

    /**
     * The whole file becomes the part body, named by its file name and typed multipart/form-data.
     */
    private fun part(name: String, path: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData(name, file.name,
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
    }

    fun uploadAvatar(path: String, callback: (Boolean, UploadBean?, String?) -> Unit) {
        // On success the returned data fills both fields of UploadBean. Null data gives a null
        // bean while success stays true.
        RetrofitProvider.ApiHolder.getInstanceForClass(MemberApi::class.java).uploadAvatar(part("avatar", path)).enqueue {
            onResponse { isSuccess, response ->
                if (isSuccess) callback(true, response.data?.let { UploadBean(it, it) }, null)
                else callback(false, null, response.error)
            }
            onFailure { t -> callback(false, null, t.message) }
        }
    }

    fun uploadPictures(paths: List<String>, rank: Int, callback: (Boolean, String?) -> Unit) {
        // Each path becomes its own part under the same field name "pictures".
        api.uploadPictures(rank, paths.map { part("pictures", it) }).request(true) {
            onSuccess { _ -> callback(true, null) }
            // The message prefers msg and falls back to errmsg. If both are null, the presenter
            // shows no toast.
            onError { result -> callback(false, result?.msg ?: result?.errmsg) }
            onFailure { t -> callback(false, t.message) }
        }
    }
}
