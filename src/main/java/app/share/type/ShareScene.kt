package app.share.type

import com.google.gson.annotations.SerializedName
/**
 * 微信分享场景
 */
enum class ShareScene(val value: Int) {

    /**
     * 聊天界面
     */
    @SerializedName("session")
    SESSION(0),

    /**
     * 朋友圈
     */
    @SerializedName("timeline")
    TIMELINE(1),

    /**
     * 收藏
     */
    @SerializedName("favorite")
    FAVORITE(2),

    /**
     * 指定联系人
     */
    @SerializedName("specified_contact")
    SPECIFIED_CONTACT(3),
}
