/*
 * Declares the Retrofit endpoints for moments: a multipart POST that creates a moment and a GET
 * that reports a snapshot by event id. Both return a Call wrapping ResponseBaseBean. Almost every
 * creation field is an optional query parameter that defaults to null, and Retrofit leaves null
 * query values out of the URL.
 */
package api

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.Moment
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface MomentApi2 {
    //发表动态
    @POST("moment/v1/moments")
    @Multipart
    fun createMoments(
        @Query("content") content: String? = null,
        @Query("optional_attrs") attrs: String? = null,
        @Query("member_ids[]") ids: List<String>? = null,
        @Query("moment_location") location: String? = null,
        @Query("province_name") province_name: String? = null,
        @Query("moment_tag_id") theme_id: Int? = null,
        @Query("longitude") longitude: String? = null,
        @Query("latitude") latitude: String? = null,
        @Query("category") category: String? = null,
        @Query("subject_id") themeId: String? = null,
        @Query("location_detail") location_detail: String? = null,
        @Query("visible_member_ids") visible_member_ids: ArrayList<String>? = null,
        @Query("material_source") material_source: String? = null,
        @Query("image_sizes") image_sizes: String? = null,
        @Part images: ArrayList<MultipartBody.Part?>? = null,
        @Query("label_ids") label_ids: String? = null
    ): Call<ResponseBaseBean<Moment>>


    //快照举报
    @GET("moment/v1/moments/snapshot_report")
    fun snapshotReport(@Query("event_id") event_id: String, ): Call<ResponseBaseBean<Any>>
}
