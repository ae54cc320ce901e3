/*
 * Declares Retrofit endpoints for room song requests. They cover browsing categories and searching
 * songs, managing song menus, starting, controlling and ending room playback, reporting plays, and
 * uploading a song file. These paths have no leading slash, so Retrofit resolves them against the
 * base URL's path instead of the host root, unlike the other API interfaces here. Each method
 * returns an unexecuted Call of ResponseBaseBean.
 */
package app.api.room

import com.cydanix.feature.common.bean.bean.dranolor.SearchSongInfoWrapper
import com.cydanix.dranolor.dranolor_api.bean.music.CategoryList
import com.cydanix.dranolor.dranolor_api.bean.music.CategorySongList
import com.cydanix.dranolor.dranolor_api.bean.music.SharedMusicWrapper
import com.cydanix.dranolor.dranolor_api.bean.music.SongInfoListWrapper
import com.cydanix.dranolor.dranolor_api.bean.music.SongInfoWrapper
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.bean.music.SongPlayReportBody
import com.daltavia.core.common.api.ResponseBaseBean

import retrofit2.Call

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 房间点歌 API
 */
interface MusicApi {

    @GET("v1/music_base/category_menu")
    fun categoryMenu(): Call<ResponseBaseBean<CategoryList>>

    /**
     * The parameter is named roomId, but its value is sent as the category_id query.
     */
    @GET("v1/music_base/category_songs")
    fun categorySongs(@Query("category_id") roomId: String): Call<ResponseBaseBean<CategorySongList>>

    /**
     * Here roomId is a non-null Int, while other calls in this interface take Int?, which Retrofit
     * leaves out of the request when it is null.
     */
    @GET("v1/music_base/query")
    fun querySong(
        @Query("room_id") roomId: Int,
        @Query("name") name: String
    ): Call<ResponseBaseBean<SearchSongInfoWrapper>>

    @GET("v1/music_base/get_sing_info")
    fun getSingInfo(@Query("song_id") songId: Int?): Call<ResponseBaseBean<SongInfoWrapper>>

    @POST("v1/music_base/songmenu_operation")
    @FormUrlEncoded
    fun songMenuOperation(
        @Field("name") name: String,
        @Field("type") type: Int?,
        @Field("category_id") categoryId: String
    ): Call<ResponseBaseBean<Any>>

    @GET("v1/music_base/songmenu_share")
    fun songMenuShare(@Query("page") page: Int): Call<ResponseBaseBean<SharedMusicWrapper>>

    @POST("v1/music_base/room_start")
    @FormUrlEncoded
    fun roomStart(@Field("room_id") roomId: Int?, @Field("song_id") songId: Int?): Call<ResponseBaseBean<Any>>

    @GET("v1/music_base/room_song_list")
    fun roomSongList(@Query("room_id") roomId: Int?): Call<ResponseBaseBean<SongInfoListWrapper>>

    @POST("v1/music_base/music_state")
    @FormUrlEncoded
    fun musicState(@Field("room_id") roomId: Int?, @Field("ope") ope: Int): Call<ResponseBaseBean<Any>>

    /**
     * song_operation and room_song_operation share SongOperationBody and differ only in their
     * path, and both send it as a converter-serialized body.
     */
    @POST("v1/music_base/song_operation")
    fun songOperation(@Body body: SongOperationBody): Call<ResponseBaseBean<Any>>

    @POST("v1/music_base/room_song_operation")
    fun roomSongOperation(@Body body: SongOperationBody): Call<ResponseBaseBean<Any>>

    @FormUrlEncoded
    @POST("v1/music_base/room_end")
    fun roomEnd(@Field("room_id") roomId: Int?): Call<ResponseBaseBean<Any>>

    @POST("v1/music_base/report_ysd_play")
    fun reportYsdPlay(@Body body: SongPlayReportBody): Call<ResponseBaseBean<Any>>

    /**
     * The file part carries its own form name and headers from MultipartBody.Part, while the text
     * parts take their names from the annotation and must be built as RequestBody.
     */
    @Multipart
    @POST("v1/music_base/upload_single")
    fun uploadSingle(
        @Part file: MultipartBody.Part,
        @Part("category_id") categoryId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("singer") singer: RequestBody
    ): Call<ResponseBaseBean<Any>>
}
