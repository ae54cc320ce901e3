/*
 * Builds the map a chat-room message carries as its remote extension. The sender is the given
 * member, or the session's member when none is given, and contributes its id, nickname and avatar;
 * null fields are left out. Then every field of the server's message is copied in through a JSON
 * round trip.
 */
package feature.live.room.video.message.builder

import android.content.Context
import app.session.AuthSession
import cn.com.elradex.live.common.bean.CustomMsg
import cn.com.elradex.member.bean.Member
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The remote extension a chat-room message carries: the sender and the message the server made. */
object MessageExtensionBuilder {

    @JvmStatic
    fun buildRemoteExtension(context: Context?, member: Member?, msg: CustomMsg?): Map<String, Any> {
        val ext = HashMap<String, Any>()
        val sender = member ?: AuthSession.getInstance().get(Member::class.java)
        sender?.let {
            it.id?.let { id -> ext["member_id"] = id }
            it.nickname?.let { name -> ext["nickname"] = name }
            it.avatar?.let { avatar -> ext["avatar"] = avatar }
        }
        msg?.let {
            val gson = Gson()
            // Gson writes msg to JSON and reads it back as a generic map, so numeric fields arrive
            // as Double and fields Gson does not write are absent.
            val fields: Map<String, Any>? = gson.fromJson(gson.toJson(it), object : TypeToken<Map<String, Any>>() {}.type)
            // This runs after the sender's entries, so a msg field keyed "nickname" or "avatar"
            // replaces the sender's value.
            fields?.let { all -> ext.putAll(all) }
        }
        return ext
    }
}
