package app.moment.api

import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.ClientLocation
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
import app.network.async.MomentApiCall
import app.network.call.ApiCall
import app.network.call.Response2
import app.network.http.Body2
import app.network.http.Get
import app.network.http.Multipart
import app.network.http.PartList
import app.network.http.PostRequest
import app.network.http.Query3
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
    @Get("moment/v1/moments/tag")
    fun getRecommendByTag(@Query3("tag_id") tagId: String): MomentApiCall<Response2<ResponseBaseBean<MutableList<RecommendEntity>>>>

    /**
     * 获取最近心情列表
     */
    @Get("moment/v1/moments/get_recent_moods")
    fun getRecentMoods(@Query3("mask") mask: Int): ApiCall<ResponseBaseBean<MomentRecentMoodWrapper>>

    /**
     * 获取二级标签列表
     */
    @Get("moment/v1/moments/second_tab_list")
    fun getSecondTabList(): ApiCall<ResponseBaseBean<MomentSecondTabWrapper>>

    /**
     * 获取地理位置
     */
    @PostRequest("members/v1/geo_location")
    fun getGeoLocation(@Body2 body: Map<String, String>): ApiCall<ResponseBaseBean<ClientLocation>>

    /**
     * 延迟推送邀请
     */
    @Get("moment/v1/msg/delaypush?module=desktop-invitation&step=1")
    fun delayPushInvitation(): ApiCall<ResponseBaseBean<Any>>

    // 发布动态相关
    /**
     * 发布纯文本动态
     */
    @PostRequest("moment/v1/moments")
    fun publishMoment(
        @Query3("content") content: String,
        @Query3("optional_attrs") optionalAttrs: String,
        @Query3("member_ids[]") memberIds: List<String>?,
        @Query3("moment_location") location: String,
        @Query3("province_name") provinceName: String,
        @Query3("moment_tag_id") momentTagId: Int,
        @Query3("longitude") longitude: String,
        @Query3("latitude") latitude: String,
        @Query3("category") category: String,
        @Query3("subject_id") subjectId: String,
        @Query3("location_detail") locationDetail: String,
        @Query3("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query3("material_source") materialSource: String,
        @Query3("label_ids") labelIds: String,
    ): ApiCall<ResponseBaseBean<Moment>>

    /**
     * 发布带状态的动态
     */
    @PostRequest("moment/v1/moments")
    fun publishMomentWithState(
        @Query3("content") content: String,
        @Query3("optional_attrs") optionalAttrs: String,
        @Query3("member_ids[]") memberIds: List<String>?,
        @Query3("moment_location") location: String,
        @Query3("province_name") provinceName: String,
        @Query3("moment_tag_id") momentTagId: Int,
        @Query3("longitude") longitude: String,
        @Query3("latitude") latitude: String,
        @Query3("category") category: String,
        @Query3("subject_id") subjectId: String,
        @Query3("location_detail") locationDetail: String,
        @Query3("state_id") stateId: String,
        @Query3("emotion_id") emotionId: String,
        @Query3("content_category") contentCategory: String,
        @Query3("visible_member_ids") visibleMemberIds: ArrayList<String>,
    ): ApiCall<ResponseBaseBean<Moment>>

    /**
     * 回复动态
     */
    @PostRequest("moment/v1/moments")
    @Multipart
    fun publishReplyMoment(
        @Query3("content") content: String,
        @Query3("optional_attrs") optionalAttrs: String,
        @Query3("member_ids[]") memberIds: List<String>?,
        @Query3("video_size") videoSize: String,
        @Query3("moment_tag_id") momentTagId: Int,
        @Query3("moment_location") location: String,
        @Query3("province_name") provinceName: String,
        @PartList images: ArrayList<MultipartBody.Part?>?,
        @Query3("longitude") longitude: String,
        @Query3("latitude") latitude: String,
        @Query3("category") category: String,
        @Query3("subject_id") subjectId: String,
        @Query3("location_detail") locationDetail: String,
        @Query3("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query3("reply_member_id") replyMemberId: String,
        @Query3("reply_moment_id") replyMomentId: String,
        @Query3("reply_type") replyType: String,
        @Query3("reply_url") replyUrl: String,
        @Query3("video") video: String,
        @Query3("material_source") materialSource: String,
        @Query3("content_category") contentCategory: String?,
    ): MomentApiCall<ResponseBaseBean<Moment>>

    /**
     * 发布带回复的图片动态
     */
    @PostRequest("moment/v1/moments")
    @Multipart
    fun publishReplyImageMoment(
        @Query3("content") content: String,
        @Query3("optional_attrs") optionalAttrs: String,
        @Query3("member_ids[]") memberIds: List<String>?,
        @Query3("image_sizes") imageSizes: String,
        @Query3("moment_tag_id") momentTagId: Int,
        @Query3("moment_location") location: String,
        @Query3("province_name") provinceName: String,
        @PartList images: ArrayList<MultipartBody.Part?>?,
        @Query3("longitude") longitude: String,
        @Query3("latitude") latitude: String,
        @Query3("category") category: String,
        @Query3("subject_id") subjectId: String,
        @Query3("location_detail") locationDetail: String,
        @Query3("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query3("reply_member_id") replyMemberId: String,
        @Query3("reply_moment_id") replyMomentId: String,
        @Query3("reply_type") replyType: String,
        @Query3("reply_url") replyUrl: String,
        @Query3("material_source") materialSource: String,
        @Query3("content_category") contentCategory: String?,
    ): ApiCall<ResponseBaseBean<Moment>>

    /**
     * 发布带视频的动态
     */
    @PostRequest("moment/v1/moments")
    @Multipart
    fun publishMomentWithMedia(
        @Query3("content") content: String,
        @Query3("optional_attrs") optionalAttrs: String,
        @Query3("member_ids[]") memberIds: List<String>?,
        @Query3("video_size") videoSize: String,
        @Query3("moment_tag_id") momentTagId: Int,
        @Query3("moment_location") location: String,
        @Query3("province_name") provinceName: String,
        @PartList images: ArrayList<MultipartBody.Part?>?,
        @Query3("longitude") longitude: String,
        @Query3("latitude") latitude: String,
        @Query3("category") category: String,
        @Query3("material") material: String,
        @Query3("subject_id") subjectId: String,
        @Query3("location_detail") locationDetail: String,
        @Query3("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query3("material_source") materialSource: String,
        @Query3("label_ids") labelIds: String,
    ): ApiCall<ResponseBaseBean<Moment>>

    /**
     * 发布带图片的动态
     */
    @PostRequest("moment/v1/moments")
    @Multipart
    fun publishImageMoment(
        @Query3("content") content: String,
        @Query3("optional_attrs") optionalAttrs: String,
        @Query3("member_ids[]") memberIds: List<String>?,
        @Query3("image_sizes") imageSizes: String,
        @Query3("moment_tag_id") momentTagId: Int,
        @Query3("moment_location") location: String,
        @Query3("province_name") provinceName: String,
        @PartList images: ArrayList<MultipartBody.Part?>?,
        @Query3("longitude") longitude: String,
        @Query3("latitude") latitude: String,
        @Query3("category") category: String,
        @Query3("subject_id") subjectId: String,
        @Query3("location_detail") locationDetail: String,
        @Query3("content_category") contentCategory: String,
        @Query3("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query3("label_ids") labelIds: String,
    ): ApiCall<ResponseBaseBean<Moment>>

    /**
     * 发布带素材来源的图片动态
     */
    @PostRequest("moment/v1/moments")
    @Multipart
    fun publishImageMomentWithSource(
        @Query3("content") content: String,
        @Query3("optional_attrs") optionalAttrs: String,
        @Query3("member_ids[]") memberIds: List<String>?,
        @Query3("image_sizes") imageSizes: String,
        @Query3("moment_tag_id") momentTagId: Int,
        @Query3("moment_location") location: String,
        @Query3("province_name") provinceName: String,
        @PartList images: ArrayList<MultipartBody.Part?>?,
        @Query3("longitude") longitude: String,
        @Query3("latitude") latitude: String,
        @Query3("category") category: String,
        @Query3("subject_id") subjectId: String,
        @Query3("location_detail") locationDetail: String,
        @Query3("visible_member_ids") visibleMemberIds: ArrayList<String>,
        @Query3("material_source") materialSource: String,
        @Query3("label_ids") labelIds: String,
    ): ApiCall<ResponseBaseBean<Moment>>

    // 模板相关
    /**
     * 获取动态模板列表
     */
    @Get("moment/v1/moments/moment_template_list")
    fun getMomentTemplates(): ApiCall<ResponseBaseBean<MomentTemplateList>>

    /**
     * 获取贴纸标签列表
     */
    @Get("moment/v1/moments/moment_sticker_list")
    fun getStickerList(): ApiCall<ResponseBaseBean<StickerLabelDataWrapper>>

    /**
     * 获取动态状态列表
     */
    @Get("moment/v1/moments/states")
    fun getStates(): AbstractCall<ArrayList<StatusBean>>

    // AI 相关
    /**
     * AI 生成模板文本
     */
    @PostRequest("/moment/v1/moments/ai_moment_template_text")
    fun createAiTemplateText(
        @Query3("mood_label") moodLabel: Int?,
        @Query3("text") text: String,
        @Query3("mood_name") moodName: String,
    ): ApiCall<ResponseBaseBean<CreateAiResponse>>

    /**
     * AI 生成带图片的模板文本
     */
    @PostRequest("/moment/v1/moments/ai_moment_template_text")
    @Multipart
    fun createAiTemplateTextWithImages(
        @Query3("mood_label") moodLabel: Int?,
        @Query3("text") text: String,
        @Query3("mood_name") moodName: String,
        @PartList images: ArrayList<MultipartBody.Part?>?,
    ): ApiCall<ResponseBaseBean<CreateAiResponse>>

    /**
     * AI 生成模板图片
     */
    @PostRequest("moment/v1/moments/ai_moment_template_pic")
    @Multipart
    fun createAiTemplatePic(
        @Query3("ai_style") aiStyle: Int?,
        @PartList images: ArrayList<MultipartBody.Part?>?,
    ): ApiCall<ResponseBaseBean<CreateAiResponse>>

    // 奖励相关
    /**
     * 获取动态奖励推广信息
     */
    @Get("/moment/v1/moments/moment_award_promote")
    fun getMomentAwardPromote(): ApiCall<ResponseBaseBean<MomentRewardBean>>

    // 表情相关
    /**
     * 获取表情列表
     */
    @Get("moment/v1/moments/emotions")
    fun getEmoticons(
        @Query3("parent_id") parentId: String,
        @Query3("page") page: String,
    ): ApiCall<ResponseWrapper<ArrayList<EmoticonBean>>>

    // 好友相关
    /**
     * 获取好友列表
     */
    @Get("members/v1/friends")
    fun getFriendsWrapped(): MomentApiCall<ResponseBaseBean<FriendListBean>>

    /**
     * 获取好友列表
     */
    @Get("members/v1/friends")
    fun getFriends(): ApiCall<ResponseBaseBean<FriendListBean>>

    /**
     * 获取朋友列表（关系接口）
     */
    @Get("moment/v1/relations/friends")
    fun getRelationFriends(@Query3("page") page: Int): MomentApiCall<Response2<ResponseBaseBean<RequestMemberList>>>

    /**
     * 获取动态好友信息
     */
    @Get("/members/v1/friends")
    fun getMomentFriends(): ApiCall<ResponseBaseBean<MomentQueryFriends>>

    // 其他
    /**
     * 获取是否已邀请
     */
    @Get("/members/v1/has_invited")
    fun hasInvited(): ApiCall<ResponseBaseBean<InviteBean>>

    /**
     * 获取成员信息
     */
    @Get("members/v1/info")
    fun getMemberInfo(@Query3("member_id") memberId: String): AbstractCall<Member>
}
