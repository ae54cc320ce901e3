package app.main.modules.msg.api.utils

import android.hardware.Camera
import com.daltavia.core.common.msg.bean.MsgBeanImpl

/** Small helpers of the conversation page. */
object MsgUtils {

    /** A tag unique to one outgoing message of the conversation (conversation id + time + counter). */
    private var counter = 0

    @JvmStatic
    @Synchronized
    fun createTag(conversationId: String?): String {
        counter++
        return "${conversationId ?: ""}_${System.currentTimeMillis()}_$counter"
    }

    /** A message still being sent has no server id yet (empty or "0"). */
    @JvmStatic
    fun isSending(msg: MsgBeanImpl?): Boolean {
        val id = msg?.msgId
        return id == null || id.isEmpty() || id == "0"
    }

    /** The camera can be opened when no other client holds it. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun canOpenCamera(): Boolean {
        var camera: Camera? = null
        return try {
            camera = Camera.open()
            camera != null
        } catch (e: Exception) {
            false
        } finally {
            try { camera?.release() } catch (e: Exception) { }
        }
    }
}
