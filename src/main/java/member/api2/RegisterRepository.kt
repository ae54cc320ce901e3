/*
 * Wraps registration-related network calls in callback-style methods. Each method builds a request
 * through one of three lazily created Retrofit services, enqueues it, and hands the outcome to the
 * caller's callback. The outcome arrives as a success flag, optional server error text, and
 * payload. Transport failures yield false or null, and several of them are also passed to
 * ApiErrorHandler. Beyond those services the class keeps no state, so its methods may be called in
 * any order.
 */
package member.api2

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.common3.AppGlobals
import app.log6.LogFacade
import app.log6.Logger
import app.member.avatar.AvatarApi
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.member.tags.bean.UserTag
import com.daltavia.feature.login.register.RegChatBean
import com.daltavia.feature.login.register.RegResBean
import java.io.File
import login.track.LoginSession
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RegisterRepository : MemberOps {

    private val logTag: String = RegisterRepository::class.java.simpleName

    /**
     * Built on first use, so a method that never runs never creates its service.
     */
    private val memberApi: MemberApi by lazy {
        RetrofitProvider.instance.getInstanceForClass(MemberApi::class.java)
    }

    private val uploadApi: AvatarApi by lazy {
        RetrofitProvider.instance.getInstanceForClass(AvatarApi::class.java)
    }

    /**
     * A different MemberApi type from the tags package, used only to edit member tags.
     */
    private val tagApi: member.register.tags.MemberApi by lazy {
        RetrofitProvider.instance.getInstanceForClass(member.register.tags.MemberApi::class.java)
    }

    override fun loadRegResource(cb: (RegResBean?) -> Unit) {
        // The payload is passed on when present; a missing payload and a failed request both give
        // null, so the caller cannot tell them apart.
        memberApi.getResourceDefaults().enqueue {
            onResponse { _, response ->
                if (response.data != null) {
                    response.data?.let { cb(it) }
                } else {
                    cb(null)
                }
            }
            onFailure {
                cb(null)
            }
        }
    }

    override fun checkStatus(wxAvatar: String, cb: (Boolean) -> Unit) {
        // Sends the avatar URL with a null first argument and the fixed value 1. The callback gets
        // only the reported success flag, never error text.
        memberApi.uploadAvatar(null, wxAvatar, 1).enqueue {
            onResponse { success, _ ->
                cb(success)
            }
            onFailure {
                cb(false)
            }
        }
    }

    override fun bindAccount(avatar: String?, source: Int, cb: (Boolean, String?) -> Unit) {
        // A null avatar fails at once with no error text, and no request is sent.
        if (avatar == null) {
            cb(false, null)
            return
        }
        uploadApi.uploadDefaultAvatar(avatar, source).enqueue {
            onResponse { success, response ->
                if (success) {
                    cb(true, null)
                } else {
                    cb(false, response.error)
                }
            }
            onFailure {
                // The callback runs before the exception is handed to ApiErrorHandler.
                cb(false, null)
                ApiErrorHandler.handleException(AppGlobals.appContext, it)
            }
        }
    }

    override fun unbindAccount(filePath: String, source: Int, cb: (Boolean, String?) -> Unit) {
        // The file is not read here; OkHttp streams its contents when the request body is written.
        val requestBody = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(),
            File(filePath)
        )
        val parts = arrayListOf<MultipartBody.Part>()
        parts.add(
            MultipartBody.Part.createFormData(
                "avatar",
                File(filePath).getName(),
                requestBody
            )
        )
        // The source is sent as a plain text form field beside the file part.
        parts.add(MultipartBody.Part.createFormData("source", source.toString()))
        uploadApi.uploadAvatarParts(parts).enqueue {
            onResponse { success, response ->
                if (success) {
                    cb(true, null)
                } else {
                    cb(false, response.error)
                }
            }
            onFailure {
                cb(false, null)
                ApiErrorHandler.handleException(AppGlobals.appContext, it)
                it.printStackTrace()
            }
        }
    }

    override fun registerMember(
        authId: String,
        sex: Int,
        nickname: String,
        age: Int,
        birthday: String,
        cb: ((Boolean, String?, Member?) -> Unit)?
    ) {
        LogFacade.info(
            logTag,
            "createUser :: authId = $authId, sex = $sex, age = $age($birthday), name = $nickname"
        )

        // HttpLauncher splits the outcome three ways: success carries the created member, a
        // failure carries nothing, and an error carries the server message.
        HttpLauncher.enqueue(
            memberApi.createMember(
                authId,
                sex,
                nickname,
                age,
                birthday,
                LoginSession.sessionId ?: "",
                LoginSession.userId ?: ""
            )
        ) {
            onSuccess = { call, member ->
                cb?.invoke(true, null, member)
            }
            onFailure = { call, e ->
                cb?.invoke(false, null, null)
            }
            onError = { call, error ->
                cb?.invoke(false, error?.msg, null)
            }
        }
    }

    override fun saveUserTags(tags: MutableList<UserTag>, cb: (Boolean, Int?, String?, Any?) -> Unit) {
        // Null tag ids are dropped, so tags with ids 3, null and 7 send [3, 7].
        tagApi.editMemberTags(tags.map { it.tag_id }.mapNotNull { it }).enqueue {
            // Missing error text becomes an empty string, and the last argument is always null.
            onResponse { success, response ->
                cb(success, response.code, response.error ?: "", null)
            }
            onFailure {
                it.printStackTrace()
                ApiErrorHandler.handleException(AppGlobals.appContext, it)
                // With no response, the callback gets code -1 and empty error text.
                cb(false, -1, "", null)
            }
        }
    }

    /**
     * Not an override of MemberOps. The payload is returned only when the reported success flag is
     * set; otherwise the callback gets null.
     */
    fun getRegChat(cb: (RegChatBean?) -> Unit) {
        memberApi.getRegChat().enqueue {
            onResponse { success, response ->
                if (success) {
                    cb(response.data)
                } else {
                    cb(null)
                }
            }
            onFailure {
                it.printStackTrace()
                ApiErrorHandler.handleException(AppGlobals.appContext, it)
                cb(null)
            }
        }
    }
}
