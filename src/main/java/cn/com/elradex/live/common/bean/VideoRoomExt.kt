/*
 * Holds the options for entering a video room in one mutable bean. build() returns a fresh
 * instance with defaults, and each fluent setter assigns one field and returns the same instance,
 * so calls can be chained. The companion's integer constants are named codes for the entry source
 * (0 to 13) and the video kind (0 to 2). Nothing here checks them, so any Int is stored as given.
 * The callback is held privately and read back only through getCallBack.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class VideoRoomExt : BaseBean() {
    /**
     * Source codes run from 0 to 13 with no gaps, so a new code needs the next free value to avoid
     * colliding with an existing one.
     */
    companion object {
        /**来源 默认*/
        const val source_default = 0

        /**来源为邀请*/
        const val source_system_invite = 1

        /**来源为邀请*/
        const val source_cupid_invite = 2

        const val source_cupid_tab = 3

        const val source_blind_data = 4

        /**来源为消息页 推荐*/
        const val source_message_recommond = 5

        /**来源为home*/
        const val source_home = 6

        /**来源为slide*/
        const val source_slide = 7

        /**来源为scoll*/
        const val source_scoll = 8

        const val source_message_avatar = 9

        /**来源为 消息聊天*/
        const val source_chat = 10

        /**来源为成员详情页*/
        const val source_member_detail = 11

        const val source_moment = 12

        /**来源 好友 */
        const val source_friend = 13

        /** 公开视频*/
        const val PUBLIC_VIDEO = 0
        /** 私密视频*/
        const val PRIVATE_VIDEO = 1
        /** 私密语音*/
        const val AUDIO_PRIVATE_VIDEO = 2

        private val MOMENT_RECOMMEND_CATEGORY = "moment_recommend"

        @JvmStatic
        fun build(): VideoRoomExt = VideoRoomExt()
    }

    /**
     * Starts at 0, the same value as PUBLIC_VIDEO.
     */
    var mode: Int = 0
    /**
     * Starts at 0, equal to source_default.
     */
    var source: Int = 0
    var unvisible: Boolean = false
    var name: String? = ""
    var useTRTC: Boolean = false
    var isHookCupidInvite: Boolean = false
    /**
     * Defaults to "default"; from(null) replaces it with null.
     */
    var from: String? = "default"
    /**
     * Private, so it can only be set through setCallBack, which takes a non-null value; it stays
     * null until that is called.
     */
    private var callBack: VideoRoomCallback? = null
    var isOnMic: Boolean = false
    /**
     * 来源类型
     * */
    var from_type: String = ""
    var from_who: String = ""
    var enter_live_room_is_pupup = "非弹窗"
    var sourceMemberId: String? = ""
    /**
     * 是否是推荐虚拟用户
     * */
    var isRecommendFakeUser = false

    fun from(from: String?): VideoRoomExt {
        this.from = from
        return this
    }

    fun setCallBack(callBack: VideoRoomCallback): VideoRoomExt {
        this.callBack = callBack
        return this
    }

    fun getCallBack() = callBack

    fun mode(mode: Int): VideoRoomExt {
        this.mode = mode
        return this
    }

    fun name(name: String?): VideoRoomExt {
        this.name = name
        return this
    }

    fun useTRTC(useTRTC: Boolean): VideoRoomExt {
        this.useTRTC = useTRTC
        return this
    }


    fun unvisible(unvisible: Boolean): VideoRoomExt {
        this.unvisible = unvisible
        return this
    }

    fun isHookCupidInvite(isHookCupidInvite: Boolean): VideoRoomExt {
        this.isHookCupidInvite = isHookCupidInvite
        return this
    }

    fun setFromType(type: String): VideoRoomExt {
        this.from_type = type
        return this
    }

    fun getFromType(): String {
        return from_type
    }

    /**
     * Called with no argument, it resets source to source_default (0).
     */
    fun setFromSource(fromSource: Int = source_default): VideoRoomExt {
        this.source = fromSource
        return this
    }

    fun getFromSource(): Int? {
        return source
    }

    fun setFromWho(fromWho: String): VideoRoomExt {
        this.from_who = fromWho
        return this
    }

    fun getFromWho(): String {
        return from_who
    }

    fun setEnterRoomPupup(pupup: String): VideoRoomExt {
        this.enter_live_room_is_pupup = pupup
        return this
    }


    fun isOnMic(isOnMic: Boolean): VideoRoomExt {
        this.isOnMic = isOnMic
        return this
    }

    fun setIsRecommendFakeUser(isRecommendFakeUser: Boolean): VideoRoomExt {
        this.isRecommendFakeUser = isRecommendFakeUser
        return this
    }

    fun sourceMemberId(sourceMemberId: String?): VideoRoomExt {
        this.sourceMemberId = sourceMemberId
        return this
    }

    /**
     * Declares no methods, so any object implementing it can be stored through setCallBack.
     */
    interface VideoRoomCallback
}
