/*
 * Declares the multipart POST that uploads one or more life photos, with the rank sent as a query
 * parameter.
 */
package app.base.module.mine.avatar.presenter.model

import cn.com.elradex.feature.mine.avatar.bean.UploadFileListBean
import com.daltavia.core.common.api.ResponseBaseBean
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The upload sheet's life-photo upload (its avatar goes through MemberApi.uploadAvatar). */
interface UploadAvatarApi {
    /**
     * Every part in pictures goes in this single request.
     */
    @Multipart
    @POST("members/v1/upload_pictures")
    fun uploadPictures(@Query("rank") rank: Int, @Part pictures: List<MultipartBody.Part>): Call<ResponseBaseBean<UploadFileListBean>>
}
