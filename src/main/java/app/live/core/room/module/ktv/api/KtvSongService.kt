/*
 * Wraps six KTV song endpoints. Each public method builds its Retrofit call and enqueues it, so
 * the given Callback later receives either the parsed bean or the failure. There is one shared
 * service instance, but the API proxy is looked up from RetrofitProvider on every request instead
 * of being kept. Arguments, paging included, are passed through untouched.
 */
package app.live.core.room.module.ktv.api

import app.api4.RetrofitProvider
import cn.com.elradex.live.businiss.ktv.bean.KtvSong
import cn.com.elradex.live.businiss.ktv.bean.SongsList
import cn.com.elradex.live.businiss.ktv.bean.VideoKtvProgram
import com.daltavia.core.common.api.ApiResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The video room's KTV song requests: the recommended and searched songs, a room's picked songs,
 * picking, cutting to and stopping a song. Their answers are the bare beans.
 */
class KtvSongService private constructor() {

    /**
     * GET methods send their arguments as query parameters and POST methods send them as
     * form-encoded fields; Retrofit leaves out a parameter or field whose value is null.
     */
    interface Api {
        @GET("live/v1/video_ktv/recommend_songs")
        fun recommendSongs(@Query("source_id") sourceId: String?, @Query("keyword") keyword: String?,
                           @Query("page") page: Int, @Query("member_id") memberId: String?): Call<ArrayList<KtvSong>>

        @GET("live/v1/video_ktv/search_songs")
        fun searchSongs(@Query("source_id") sourceId: String?, @Query("keyword") keyword: String?,
                        @Query("page") page: Int, @Query("member_id") memberId: String?): Call<ArrayList<KtvSong>>

        @GET("live/v1/video_ktv/songs")
        fun songs(@Query("scene_id") sceneId: String?, @Query("mode") mode: String?,
                  @Query("page") page: Int, @Query("member_id") memberId: String?): Call<SongsList>

        /**
         * Cutting names the scene, mode, song and singer, and the reply is parsed as a
         * VideoKtvProgram.
         */
        @FormUrlEncoded
        @POST("live/v1/video_ktv/cut_song")
        fun cutSong(@Field("scene_id") sceneId: String?, @Field("mode") mode: String?, @Field("song_id") songId: String?,
                    @Field("singer_id") singerId: String?, @Field("member_id") memberId: String?): Call<VideoKtvProgram>

        @FormUrlEncoded
        @POST("live/v1/video_ktv/select_song")
        fun selectSong(@Field("scene_id") sceneId: String?, @Field("tag") tag: String?, @Field("song_id") songId: String?,
                       @Field("type") type: Int, @Field("source_id") sourceId: String?): Call<KtvSong>

        /**
         * The action field tells the server what to do with the song, for example stopping it, and
         * the reply is the generic ApiResult.
         */
        @FormUrlEncoded
        @POST("live/v1/video_ktv/operate_song")
        fun operateSong(@Field("scene_id") sceneId: String?, @Field("mode") mode: String?, @Field("song_id") songId: String?,
                        @Field("action") action: String?): Call<ApiResult>
    }

    /**
     * This is a getter, so each request asks RetrofitProvider for the proxy again.
     */
    private val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)

    /**
     * page is a non-null Int, so unlike the nullable arguments it is always sent.
     */
    fun getRecommendSongs(sourceId: String?, keyword: String?, page: Int, memberId: String?, callback: Callback<ArrayList<KtvSong>>) =
        api.recommendSongs(sourceId, keyword, page, memberId).enqueue(callback)

    fun searchSongs(sourceId: String?, keyword: String?, page: Int, memberId: String?, callback: Callback<ArrayList<KtvSong>>) =
        api.searchSongs(sourceId, keyword, page, memberId).enqueue(callback)

    fun requestSongs(sceneId: String?, mode: String?, page: Int, memberId: String?, callback: Callback<SongsList>) =
        api.songs(sceneId, mode, page, memberId).enqueue(callback)

    fun cutSongRequest(sceneId: String?, mode: String?, songId: String?, singerId: String?, memberId: String?, callback: Callback<VideoKtvProgram>) =
        api.cutSong(sceneId, mode, songId, singerId, memberId).enqueue(callback)

    fun selectSong(sceneId: String?, tag: String?, songId: String?, type: Int, sourceId: String?, callback: Callback<KtvSong>) =
        api.selectSong(sceneId, tag, songId, type, sourceId).enqueue(callback)

    fun operateSong(sceneId: String?, mode: String?, songId: String?, action: String?, callback: Callback<ApiResult>) =
        api.operateSong(sceneId, mode, songId, action).enqueue(callback)

    companion object {
        // The single instance that create, getInstance and api all lead to.
        private val instance = KtvSongService()

        /** The service; the requests go to the app's server ([baseUrl] names it). */
        @JvmStatic
        fun create(baseUrl: String?): KtvSongService = instance

        // Same as create: the shared instance is returned whatever baseUrl is.
        @JvmStatic
        fun getInstance(baseUrl: String?): KtvSongService = instance

        // Returns the companion itself, so api.getInstance(url) does the same as getInstance(url).
        val api: Companion get() = this
    }
}
