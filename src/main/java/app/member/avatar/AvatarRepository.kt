/*
 * Implements the avatar data source on top of the lazily built Retrofit API. Each call is
 * enqueued, and its response or failure becomes a callback result. Uploads report true with no
 * message on success. They report false with the server's error on a rejected response, or false
 * with null on a transport failure. The avatar listing merges three server categories into one
 * flat list and falls back to an empty list when the request does not succeed.
 */
package app.member.avatar

import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.feature.avatar.MemberFeatureFlags
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AvatarRepository : AvatarDataSource {

    private val tag = AvatarRepository::class.java.simpleName
    /**
     * Built on first use by invoking the holder object, so the Retrofit service is fetched only
     * when a request is first made.
     */
    private val avatarApi by lazy(AvatarServiceHolder)


    override fun uploadAvatarByUrl(url: String, cb: (Boolean, String?) -> Unit) {
        MemberFeatureFlags.avatarFeature.i(tag, "uploadSysAvatar :: url = $url")
        avatarApi.uploadDefaultAvatar(url).enqueue {
            onResponse { isSuccess, response ->
                if (isSuccess) {
                    cb(true, null)
                } else {
                    // Hands the server's error text to the caller instead of a generic message.
                    cb(false, response.error)
                }
            }
            // Transport failures report a null message, unlike server-side rejections.
            onFailure { throwable ->
                cb.invoke(false, null)
                ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, throwable)
                throwable.printStackTrace()
            }
        }
    }

    override fun uploadAvatarByFile(path: String, cb: (Boolean, String?) -> Unit) {
        MemberFeatureFlags.avatarFeature.i(tag, "uploadSysAvatar :: url = $path")
        //upload multipart file
        val multipartBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), File(path));
        val uploads = ArrayList<MultipartBody.Part>()
        // The part is named avatar and carries the local file's name, so a path ending in me.jpg
        // is sent as filename me.jpg.
        uploads.add(MultipartBody.Part.createFormData("avatar", File(path).name, multipartBody));
        avatarApi.uploadAvatarParts(uploads).enqueue {
            onResponse { isSuccess, response ->
                if (isSuccess) {
                    cb(true, null)
                } else {
                    cb(false, response.error)
                }
            }
            onFailure { throwable ->
                cb.invoke(false, null)
                ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, throwable)
                throwable.printStackTrace()
            }
        }
    }

    override fun getSysAvatars(gender: Int, cb: (List<String>) -> Unit) {
        MemberFeatureFlags.avatarFeature.i(tag, "getSysAvatars :: gender = $gender")
        avatarApi.getDefaultAvatars(gender).enqueue {
            onResponse { isSuccess, response ->
                if (isSuccess) {
                    // Concatenates celebrity, comic and sprout in that order, treating a missing
                    // category as empty and dropping null entries; celebrity [a], comic null,
                    // sprout [b, null] yields [a, b].
                    val data = response.data?.run {
                        (celebrity ?: emptyList<String>()) + (comic ?: emptyList()) + (sprout
                                ?: emptyList())
                    }?.filterNotNull()
                    cb.invoke(data ?: emptyList())
                } else {
                    cb.invoke(emptyList())
                }
            }
            onFailure { throwable ->
                ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, throwable)
                // Failures still deliver an empty list, so the caller gets a callback.
                cb.invoke(emptyList())
                throwable.printStackTrace()
            }
        }
    }
}
