package com.fennevik.ai.friend.bean

import com.daltavia.core.common.bean.BaseBean
import com.google.gson.annotations.SerializedName
import com.cydanix.core.common.data.member.Member

/**
 * Every parameter has a default, so Gson builds this through the no-argument constructor
 * and missing keys keep their defaults, including audioFormat.
 */
data class AiFriendConversationBean(
    // 会话id
    @SerializedName("session_id")
    var sessionId: String? = null,
    // 场景id
    @SerializedName("scene_id")
    var sceneId: String? = null,
    // 音频格式
    @SerializedName("audio_format")
    var audioFormat: Int = 1,
    // 消息id
    @SerializedName("id")
    var messageId: Long = 0L,
    // 消息内容
    @SerializedName("content")
    var content: String = "",
    // tts
    @SerializedName("tts")
    var tts: String = "",
    // 创建时间
    @SerializedName("create_at")
    var createAt: Long = 0L,
    // 发送者
    @SerializedName("sender")
    var user: Member? = null,
    // 任务文案
    @SerializedName("task_desc")
    var taskDesc: String? = null,
    // 任务完成图片
    @SerializedName("task_finish_bg")
    var taskFinishUserImg: String? = null,
) : BaseBean()
