/*
 * Drives a member-profile edit screen by calling MemberApi asynchronously and publishing each
 * outcome to LiveData wrappers. Every call obtains the API from RetrofitProvider, enqueues it, and
 * posts the result from the callback with postValue, which may be called off the main thread.
 * Server errors and transport failures both go to errorLiveData as text. The upload methods check
 * the file first, and on rejection they post an empty string so observers can reset without any
 * request being made.
 */
package com.cydanix.member.edit.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import androidx.lifecycle.ViewModel
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.network.adapter.ApiResponse
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import member.api.MemberApi
import member.util.GoodsOption
import member.util.MemberAvatarChecker
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class EditInfoViewModel : ViewModel() {

    /**
     * Receives the whole response of a successful submitInfo.
     */
    val infoResultLiveData = WrapLivedata<ApiResponse<Any>>()
    val memberLiveData = WrapLivedata<Member>()
    val avatarLiveData = WrapLivedata<String>()
    /**
     * Holds either the value returned by the server or an empty string when no usable file was
     * given.
     */
    val pictureLiveData = WrapLivedata<String>()
    val errorLiveData = WrapLivedata<String>()


    /**
     * 上传图片
     */
    fun uploadPicture(file:File?){
        // A null or missing file shows a toast, posts "" and returns without contacting the
        // server.
        if (file == null || !file.exists()) {
            ToastUtils.showToast("\u83b7\u53d6\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u6216\u9009\u62e9\u5176\u4ed6\u56fe\u7247")
            pictureLiveData.postValue("")
            return
        }
        val requestFile: RequestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The file is sent as a multipart part named "picture" and carries the file's own name.
        val body = MultipartBody.Part.createFormData("picture", file.name, requestFile)
        val apiInstanceForClass = RetrofitProvider.ApiHolder.getInstanceForClass(MemberApi::class.java)
        // On a server-reported failure, only the error is posted, and pictureLiveData keeps its
        // previous value.
        apiInstanceForClass.uploadPictures(body!!).enqueue {
            onResponse {s,r->
                if (s){
                    pictureLiveData.postValue(r.data)
                }else{
                    errorLiveData.postValue(r.error)
                }
            }
            // Transport exceptions are turned into a readable message using the application
            // context.
            onFailure {
                errorLiveData.postValue(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, it))
            }
        }

    }

    fun fetchMember() {
        val apiInstanceForClass = RetrofitProvider.ApiHolder.getInstanceForClass(MemberApi::class.java)
        // When no user id is stored, an empty string is sent as the id.
        apiInstanceForClass.getMemberInfo(AuthSession.userId.orEmpty()).enqueue {
            onResponse { isSuccess, response ->
                if (isSuccess) {
                    // The member is saved before it is posted, so observers reading the session
                    // already see the new data.
                    AuthSession.store.saveMember(response.data)
                    memberLiveData.postValue(response.data)
                } else {
                    errorLiveData.postValue(response.error)
                }
            }
            onFailure {
                errorLiveData.postValue(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, it))
            }
        }
    }

    fun submitInfo(map: Map<String, String?>) {
        val apiInstanceForClass = RetrofitProvider.ApiHolder.getInstanceForClass(MemberApi::class.java)
        // The map is converted to a JSON request body by GoodsOption before sending.
        apiInstanceForClass.updateMemberInfo(GoodsOption.convertRequest2Json(map)).enqueue {
            onResponse { isSuccess, response ->
                if (isSuccess) {
                    infoResultLiveData.postValue(response)
                } else {
                    errorLiveData.postValue(response.error)
                }
            }
            onFailure {
                errorLiveData.postValue(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, it))
            }
        }
    }

    /**
     * 上传头像
     */
    fun uploadAvatar(file: File?) {
        if (file == null || !file.exists()) {
            ToastUtils.showToast("\u83b7\u53d6\u56fe\u7247\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u6216\u9009\u62e9\u5176\u4ed6\u56fe\u7247")
            avatarLiveData.postValue("")
            return
        }
        // A file that exists can still be rejected by MemberAvatarChecker; this path posts ""
        // without a toast here.
        if (!MemberAvatarChecker.isFileValid(file)) {
            avatarLiveData.postValue("")
            return
        }
        val requestFile: RequestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("avatar", file.name, requestFile)
        val apiInstanceForClass = RetrofitProvider.ApiHolder.getInstanceForClass(MemberApi::class.java)
        apiInstanceForClass.uploadAvatar(body!!).enqueue {
            onResponse { isSuccess, response ->
                if (isSuccess) {
                    avatarLiveData.postValue(response.data)
                } else {
                    // A server-side failure also resets avatarLiveData to "" before the error is
                    // posted, whereas a transport failure below posts only the error.
                    avatarLiveData.postValue("")
                    errorLiveData.postValue(response.error)
                }
            }
            onFailure {
                errorLiveData.postValue(ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, it))
            }
        }
    }
}
