package app.modules.shared.mine.editinfo.model

import app.api4.RetrofitProvider
import app.common.request.request
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

/** Deletes a life photo of the member's profile. */
class ProfileRepository {
    interface Api {
        @POST("members/v1/delete_picture")
        fun deletePicture(@Query("member_id") memberId: String, @Query("picture_id") pictureId: Int): Call<ResponseBaseBean<Any>>
    }

    private val api: Api get() = RetrofitProvider.create(Api::class.java)

    /** [callback] gets true on success, or false and the server's message. */
    fun deletePicture(memberId: String, pictureId: Int, callback: (Boolean, String?) -> Unit) {
        api.deletePicture(memberId, pictureId).request(true) {
            onSuccess { _ -> callback(true, null) }
            onError { result -> callback(false, result?.msg ?: result?.errmsg) }
            onFailure { t -> callback(false, t.message) }
        }
    }
}
