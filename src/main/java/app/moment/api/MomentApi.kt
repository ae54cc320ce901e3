/*
 * Declares the Retrofit endpoints of the moment feature: feed and mood reads, many publish
 * variants, AI template generation, emoticons, friends and member info. All publish variants hit
 * the same POST moment/v1/moments path and differ only in which query fields and multipart parts
 * they send, so the server tells text, image, video, state and reply posts apart by the parameters
 * present. Multipart methods carry files as @Part lists, while every other field rides in the URL
 * query string, where Retrofit drops null values. Return types mix Call, Observable and
 * AbstractCall, so each caller must execute or subscribe in the matching style. Paths with a
 * leading slash resolve against the host root instead of the base URL's path.
 */
package app.moment.api

import com.cydanix.core.common.data.member.Member
import com.daltavia.business.login.bean.ClientLocation
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.business.moment.bean.MomentRecentMoodWrapper
import com.daltavia.business.moment.bean.MomentSecondTabWrapper
import com.daltavia.business.moment.publish.bean.CreateAiResponse
import com.daltavia.business.moment.publish.bean.InviteBean
import com.daltavia.business.moment.publish.bean.MomentTemplateList
import com.daltavia.business.moment.publish.bean.RequestMemberList
import com.daltavia.business.moment.publish.bean.StickerLabelDataWrapper
import com.daltavia.business.moment.publish.ui.publish.bean.EmoticonBean
import com.daltavia.business.moment.publish.ui.publish.bean.StatusBean
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.feature.moment.common.bean.FriendListBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentQueryFriends
import com.daltavia.feature.moment.common.bean.MomentRewardBean
import com.daltavia.feature.moment.common.bean.RecommendEntity
import java.util.ArrayList
import app.network.adapter.AbstractCall
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.MultipartBody

/**
 * 动态模块 API 接口
 *
 * 包含动态的发布、查询、回复等相关接口
 */
interface MomentApi {

    // 动态列表相关
    /**
     * 获取动态列表
     */
    @GET("moment/v1/moments/tag")
    fun getRecommendByTag(@Query("tag_id") tagId: String): Observable<Response<ResponseBaseBean<MutableList<RecommendEntity>>>>

    /**
     * 获取最近心情列表
     */
    @GET("moment/v1/moments/get_recent_moods")
    fun getRecentMoods(@Query("mask") mask: Int): Call<ResponseBaseBean<MomentRecentMoodWrapper>>

    /**
     * 获取二级标签列表
     */
    @GET("moment/v1/moments/second_tab_list")
    fun getSecondTabList(): Call<ResponseBaseBean<MomentSecondTabWrapper>>

    /**
     * 获取地理位置
     */
    @POST("members/v1/geo_location")
    fun getGeoLocation(@Body body: Map<String, String>): Call<ResponseBaseBean<ClientLocation>>

    /**
     * 延迟推送邀请
     */
    @GET("moment/v1/msg/delaypush?module=desktop-invitation&step=1")
    fun delayPushInvitation(): Call<ResponseBaseBean<Any>>

    // 发布动态相关
    /**
     * 发布纯文本动态
     */
    @POST("moment/v1/moments")
    fun publishMoment(
        @Query("content") content: String,
        @Query("optional_attrs") optionalAttrs: String,
        @Query("member_ids[]") memberIds: List<String>?,
        @Query("moment_location") location: String,
        @Query("province_name") provinceName: String,
        @Query("moment_tag_id") momentTagId: Int,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("category") category: String,
        @Query("subject_id") subjectId: String,
        @Query("location_detail") locationDetail: String,
        @Query("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query("material_source") materialSource: String,
        @Query("label_ids") labelIds: String,
    ): Call<ResponseBaseBean<Moment>>

    /**
     * 发布带状态的动态
     */
    /** The new publish page's form (NewPublishViewModel): text, media, place, topics and visibility. */
    @POST("moment/v1/moments")
    @Multipart
    fun publishMoment(
        @Query("content") content: String?,
        @Query("title") title: String?,
        @Query("image_urls[]") imageUrls: List<String>?,
        @Query("video_url") videoUrl: String?,
        @Query("type") type: Int,
        @Query("city") city: String?,
        @Query("district") district: String?,
        @Part ossExtraParams: ArrayList<MultipartBody.Part>?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?,
        @Query("poi_name") poiName: String?,
        @Query("poi_address") poiAddress: String?,
        @Query("ad_code") adCode: String?,
        @Query("topics[]") topics: ArrayList<String>?,
        @Query("at_member_ids") atMemberIds: String?,
        @Query("visible") visible: String?,
        @Query("from_type") fromType: String?,
        @Query("oss_extras") ossExtras: String?,
        @Query("session_id") sessionId: String?,
        @Query("client_flag") clientFlag: String?,
        @Query("request_id") requestId: String?,
    ): Observable<ResponseBaseBean<Moment>>

    @POST("moment/v1/moments")
    fun publishMomentWithState(
        @Query("content") content: String,
        @Query("optional_attrs") optionalAttrs: String,
        @Query("member_ids[]") memberIds: List<String>?,
        @Query("moment_location") location: String,
        @Query("province_name") provinceName: String,
        @Query("moment_tag_id") momentTagId: Int,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("category") category: String,
        @Query("subject_id") subjectId: String,
        @Query("location_detail") locationDetail: String,
        @Query("state_id") stateId: String,
        @Query("emotion_id") emotionId: String,
        @Query("content_category") contentCategory: String,
        @Query("visible_member_ids") visibleMemberIds: ArrayList<String>,
    ): Call<ResponseBaseBean<Moment>>

    /**
     * 回复动态
     */
    @POST("moment/v1/moments")
    @Multipart
    fun publishReplyMoment(
        @Query("content") content: String,
        @Query("optional_attrs") optionalAttrs: String,
        @Query("member_ids[]") memberIds: List<String>?,
        @Query("video_size") videoSize: String,
        @Query("moment_tag_id") momentTagId: Int,
        @Query("moment_location") location: String,
        @Query("province_name") provinceName: String,
        @Part images: ArrayList<MultipartBody.Part?>?,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("category") category: String,
        @Query("subject_id") subjectId: String,
        @Query("location_detail") locationDetail: String,
        @Query("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query("reply_member_id") replyMemberId: String,
        @Query("reply_moment_id") replyMomentId: String,
        @Query("reply_type") replyType: String,
        @Query("reply_url") replyUrl: String,
        @Query("video") video: String,
        @Query("material_source") materialSource: String,
        @Query("content_category") contentCategory: String?,
    ): Observable<ResponseBaseBean<Moment>>

    /**
     * 发布带回复的图片动态
     */
    @POST("moment/v1/moments")
    @Multipart
    fun publishReplyImageMoment(
        @Query("content") content: String,
        @Query("optional_attrs") optionalAttrs: String,
        @Query("member_ids[]") memberIds: List<String>?,
        @Query("image_sizes") imageSizes: String,
        @Query("moment_tag_id") momentTagId: Int,
        @Query("moment_location") location: String,
        @Query("province_name") provinceName: String,
        @Part images: ArrayList<MultipartBody.Part?>?,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("category") category: String,
        @Query("subject_id") subjectId: String,
        @Query("location_detail") locationDetail: String,
        @Query("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query("reply_member_id") replyMemberId: String,
        @Query("reply_moment_id") replyMomentId: String,
        @Query("reply_type") replyType: String,
        @Query("reply_url") replyUrl: String,
        @Query("material_source") materialSource: String,
        @Query("content_category") contentCategory: String?,
    ): Call<ResponseBaseBean<Moment>>

    /**
     * 发布带视频的动态
     */
    @POST("moment/v1/moments")
    @Multipart
    fun publishMomentWithMedia(
        @Query("content") content: String,
        @Query("optional_attrs") optionalAttrs: String,
        @Query("member_ids[]") memberIds: List<String>?,
        @Query("video_size") videoSize: String,
        @Query("moment_tag_id") momentTagId: Int,
        @Query("moment_location") location: String,
        @Query("province_name") provinceName: String,
        @Part images: ArrayList<MultipartBody.Part?>?,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("category") category: String,
        @Query("material") material: String,
        @Query("subject_id") subjectId: String,
        @Query("location_detail") locationDetail: String,
        @Query("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query("material_source") materialSource: String,
        @Query("label_ids") labelIds: String,
    ): Call<ResponseBaseBean<Moment>>

    /**
     * 发布带图片的动态
     */
    @POST("moment/v1/moments")
    @Multipart
    fun publishImageMoment(
        @Query("content") content: String,
        @Query("optional_attrs") optionalAttrs: String,
        @Query("member_ids[]") memberIds: List<String>?,
        @Query("image_sizes") imageSizes: String,
        @Query("moment_tag_id") momentTagId: Int,
        @Query("moment_location") location: String,
        @Query("province_name") provinceName: String,
        @Part images: ArrayList<MultipartBody.Part?>?,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("category") category: String,
        @Query("subject_id") subjectId: String,
        @Query("location_detail") locationDetail: String,
        @Query("content_category") contentCategory: String,
        @Query("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query("label_ids") labelIds: String,
    ): Call<ResponseBaseBean<Moment>>

    /**
     * 发布带素材来源的图片动态
     */
    @POST("moment/v1/moments")
    @Multipart
    fun publishImageMomentWithSource(
        @Query("content") content: String,
        @Query("optional_attrs") optionalAttrs: String,
        @Query("member_ids[]") memberIds: List<String>?,
        @Query("image_sizes") imageSizes: String,
        @Query("moment_tag_id") momentTagId: Int,
        @Query("moment_location") location: String,
        @Query("province_name") provinceName: String,
        @Part images: ArrayList<MultipartBody.Part?>?,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("category") category: String,
        @Query("subject_id") subjectId: String,
        @Query("location_detail") locationDetail: String,
        @Query("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query("material_source") materialSource: String,
        @Query("label_ids") labelIds: String,
    ): Call<ResponseBaseBean<Moment>>

    // 模板相关
    /**
     * 获取动态模板列表
     */
    @GET("moment/v1/moments/moment_template_list")
    fun getMomentTemplates(): Call<ResponseBaseBean<MomentTemplateList>>

    /**
     * 获取贴纸标签列表
     */
    @GET("moment/v1/moments/moment_sticker_list")
    fun getStickerList(): Call<ResponseBaseBean<StickerLabelDataWrapper>>

    /**
     * 获取动态状态列表
     */
    @GET("moment/v1/moments/states")
    fun getStates(): AbstractCall<ArrayList<StatusBean>>

    // AI 相关
    /**
     * AI 生成模板文本
     */
    @POST("/moment/v1/moments/ai_moment_template_text")
    fun createAiTemplateText(
        @Query("mood_label") moodLabel: Int?,
        @Query("text") text: String,
        @Query("mood_name") moodName: String,
    ): Call<ResponseBaseBean<CreateAiResponse>>

    /**
     * AI 生成带图片的模板文本
     */
    @POST("/moment/v1/moments/ai_moment_template_text")
    @Multipart
    fun createAiTemplateTextWithImages(
        @Query("mood_label") moodLabel: Int?,
        @Query("text") text: String,
        @Query("mood_name") moodName: String,
        @Part images: ArrayList<MultipartBody.Part?>?,
    ): Call<ResponseBaseBean<CreateAiResponse>>

    /**
     * AI 生成模板图片
     */
    @POST("moment/v1/moments/ai_moment_template_pic")
    @Multipart
    fun createAiTemplatePic(
        @Query("ai_style") aiStyle: Int?,
        @Part images: ArrayList<MultipartBody.Part?>?,
    ): Call<ResponseBaseBean<CreateAiResponse>>

    // 奖励相关
    /**
     * 获取动态奖励推广信息
     */
    @GET("/moment/v1/moments/moment_award_promote")
    fun getMomentAwardPromote(): Call<ResponseBaseBean<MomentRewardBean>>

    // 表情相关
    /**
     * 获取表情列表
     */
    @GET("moment/v1/moments/emotions")
    fun getEmoticons(
        @Query("parent_id") parentId: String,
        @Query("page") page: String,
    ): Call<ResponseWrapper<ArrayList<EmoticonBean>>>

    // 好友相关
    /**
     * 获取好友列表
     */
    @GET("members/v1/friends")
    fun getFriendsWrapped(): Observable<ResponseBaseBean<FriendListBean>>

    /**
     * 获取好友列表
     */
    @GET("members/v1/friends")
    fun getFriends(): Call<ResponseBaseBean<FriendListBean>>

    /**
     * 获取朋友列表（关系接口）
     */
    @GET("moment/v1/relations/friends")
    fun getRelationFriends(@Query("page") page: Int): Observable<Response<ResponseBaseBean<RequestMemberList>>>

    /**
     * 获取动态好友信息
     */
    @GET("/members/v1/friends")
    fun getMomentFriends(): Call<ResponseBaseBean<MomentQueryFriends>>

    // 其他
    /**
     * 获取是否已邀请
     */
    @GET("/members/v1/has_invited")
    fun hasInvited(): Call<ResponseBaseBean<InviteBean>>

    /**
     * 获取成员信息
     */
    @GET("members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String): AbstractCall<Member>

    /**
     * The photo page's image moment (NewPublishFragment): the fields of publishImageMomentWithSource.
     */
    @POST("moment/v1/moments")
    @Multipart
    fun postMoment(
        @Query("content") content: String?,
        @Query("optional_attrs") optionalAttrs: String?,
        @Query("member_ids[]") memberIds: List<String>?,
        @Query("image_sizes") imageSizes: String?,
        @Query("moment_tag_id") momentTagId: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") provinceName: String?,
        @Part images: List<MultipartBody.Part>?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") subjectId: String?,
        @Query("location_detail") locationDetail: String?,
        @Query("visible_member_ids") visibleMemberIds: List<String>?,
        @Query("material_source") materialSource: String?,
        @Query("label_ids") labelIds: String?,
    ): Call<ResponseBaseBean<Moment>>

    /**
     * The photo page's image moment aimed at one member (NewPublishFragment with a member): the
     * member, the moment it answers, the message mode and the reply picture come on top.
     */
    @POST("moment/v1/moments")
    @Multipart
    fun postMomentTopic(
        @Query("content") content: String?,
        @Query("optional_attrs") optionalAttrs: String?,
        @Query("member_ids[]") memberIds: List<String>?,
        @Query("image_sizes") imageSizes: String?,
        @Query("moment_tag_id") momentTagId: Int,
        @Query("moment_location") location: String?,
        @Query("province_name") provinceName: String?,
        @Part images: List<MultipartBody.Part>?,
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
        @Query("category") category: String?,
        @Query("subject_id") subjectId: String?,
        @Query("location_detail") locationDetail: String?,
        @Query("visible_member_ids") visibleMemberIds: List<String>?,
        @Query("reply_member_id") memberId: String?,
        @Query("reply_moment_id") momentId: String?,
        @Query("reply_type") messageType: String?,
        @Query("reply_url") replyUrl: String?,
        @Query("material_source") materialSource: String?,
        @Query("content_category") contentCategory: String?,
    ): Call<ResponseBaseBean<Moment>>
}
