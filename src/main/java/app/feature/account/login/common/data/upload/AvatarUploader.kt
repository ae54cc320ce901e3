/*
 * Builds one multipart part from a local path and enqueues it on MemberApi.uploadAvatar. The
 * result reaches the callback from the response or failure branch.
 */
package app.feature.account.login.common.data.upload

import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.common3.ToastUtils
import cn.com.elradex.login.captcha.bean.UploadFileResultBean
import java.io.File
import member.api.MemberApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** Uploads the sign-up's avatar (form field "avatar") through MemberApi; the server answers the new avatar's URL, an upload it keeps. */
class AvatarUploader {
    fun upload(path: String, callback: (success: Boolean, bean: UploadFileResultBean?) -> Unit) {
        val file = File(path)
        // The part is named "avatar" and keeps the file's own name. The whole file is its body,
        // typed multipart/form-data.
        val part = MultipartBody.Part.createFormData("avatar", file.name, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
        RetrofitProvider.ApiHolder.getInstanceForClass(MemberApi::class.java).uploadAvatar(part).enqueue {
            onResponse { isSuccess, response ->
                if (isSuccess) {
                    // On success a fresh bean gets the server's data (the avatar URL) as path and
                    // status 1.
                    callback(true, UploadFileResultBean().also { it.path = response.data; it.status = 1 })
                } else {
                    // A rejected upload first toasts the server's error text, when there is one,
                    // then reports false with a null bean.
                    response.error?.let { ToastUtils.showToast(it) }
                    callback(false, null)
                }
            }
            // A transport failure goes to ApiErrorHandler with the app context and then reports
            // false. Each of the three branches calls the callback.
            onFailure { ApiErrorHandler.handleFailure(AppGlobals.appContext, it); callback(false, null) }
        }
    }
}
