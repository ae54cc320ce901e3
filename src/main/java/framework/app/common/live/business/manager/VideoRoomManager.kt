package framework.app.common.live.business.manager

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.ktv.bean.VideoKtvProgram
import cn.com.elradex.live.common.bean.CustomMsg
import cn.com.elradex.member.bean.VideoRoom
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The video room's side of the server for the room screen ([cn.com.elradex.live.businiss.VideoBaseFragment]):
 * the application to speak, the room's chat, its topic label and the avatar a member picks, and the
 * KTV program the room runs. The room shown now is kept for the KTV pieces ([getRoom]).
 */
class VideoRoomManager(room: VideoRoom?) {

    interface Api {
        @FormUrlEncoded
        @POST("live/v1/video_room/apply_mic")
        fun applyMic(@Field("room_id") roomId: String?): Call<ResponseBaseBean<Any?>?>

        @FormUrlEncoded
        @POST("live/v1/video_room/send_msg")
        fun sendMessage(@Field("room_id") roomId: String?, @Field("content") content: String?): Call<ResponseBaseBean<CustomMsg?>?>

        @FormUrlEncoded
        @POST("live/v1/video_room/select_topic")
        fun selectTopic(
            @Field("target_id") targetId: String?,
            @Field("room_id") roomId: String?,
            @Field("label_id") labelId: Int,
            @Field("topic_id") topicId: String?,
            @Field("chat_room_id") chatRoomId: String?
        ): Call<ResponseBaseBean<Any?>?>

        @FormUrlEncoded
        @POST("live/v1/video_room/send_avatar")
        fun sendAvatar(@Field("room_id") roomId: String?, @Field("avatar") avatar: String?, @Field("target_id") targetId: String?): Call<ResponseBaseBean<Any?>?>
    }

    private var applied = false
    private var ktvProgram: VideoKtvProgram? = null

    init {
        current = this
        currentRoom = room
    }

    private val api: Api get() = RetrofitProvider.getInstanceForClass(Api::class.java)

    fun setRoom(room: VideoRoom?) {
        currentRoom = room
    }

    fun setApplied(applied: Boolean) {
        this.applied = applied
    }

    fun isApplied(): Boolean = applied

    /** Applies to speak in the room; a granted application marks the user applied. */
    fun applyMic() {
        HttpLauncher.enqueue(api.applyMic(currentRoom?.room_id)) {
            onSuccess { _, _ -> applied = true }
        }
    }

    /** Sends [text] to the room's chat; [onSent] gets the message the server made of it. */
    fun sendTextMessage(text: String, onSent: (CustomMsg) -> Unit) {
        HttpLauncher.enqueue(api.sendMessage(currentRoom?.room_id, text)) {
            onSuccess { _, msg -> onSent(msg ?: CustomMsg().also { it.content = text }) }
        }
    }

    /** The chat list's header: the room's name and notice. */
    fun createHeaderView(room: VideoRoom?, inflater: LayoutInflater): View? {
        val header = inflater.inflate(R.layout.live_video_chat_header, null) as? TextView ?: return null
        header.text = listOfNotNull(room?.name, room?.notice).joinToString("\n")
        return header
    }

    fun selectTopicLabel(targetId: String?, roomId: String?, labelIndex: Int, topicId: String?, chatRoomId: String?) {
        HttpLauncher.enqueue(api.selectTopic(targetId, roomId, labelIndex, topicId, chatRoomId)) {}
    }

    fun sendRoomAvatar(avatar: String, memberId: String?) {
        HttpLauncher.enqueue(api.sendAvatar(currentRoom?.room_id, avatar, memberId)) {}
    }

    fun setKtvProgram(program: VideoKtvProgram?) {
        ktvProgram = program
    }

    fun getKtvProgram(): VideoKtvProgram? = ktvProgram

    fun release() {
        if (current === this) {
            current = null
            currentRoom = null
        }
    }

    companion object {
        private var current: VideoRoomManager? = null
        private var currentRoom: VideoRoom? = null

        /** The video room shown now, or null. */
        @JvmStatic
        fun getRoom(): VideoRoom? = currentRoom

        /** The KTV program of the room shown now, or null. */
        @JvmStatic
        fun getCurrentProgram(): VideoKtvProgram? = current?.ktvProgram
    }
}
