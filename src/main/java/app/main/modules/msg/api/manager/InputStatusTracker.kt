package app.main.modules.msg.api.manager

import android.os.Handler
import android.os.Looper
import app.main.modules.msg.common.event.MsgStatusEvent
import cn.com.elradex.msg.api.databinding.MsgFragmentConversationBinding
import cn.com.elradex.msg.api.conversation.ConversationFragment

/**
 * Tracks the input status of both sides of an open conversation. The page's own status
 * (InputStatusShadow_1 typing, _2 sent, _3 cleared) is kept and handed to a sender; the other
 * side's status shows "对方正在输入..." in the title bar for a few seconds.
 */
class InputStatusTracker(
    private var fragment: ConversationFragment?,
    private var binding: MsgFragmentConversationBinding?
) {
    /** Where the page's own status goes; the presenter sets it. Arguments: status, text. */
    var sender: ((String, String) -> Unit)? = null

    private var lastStatus: String? = null
    private var lastSentAt = 0L
    private val handler = Handler(Looper.getMainLooper())
    private var savedTitle: CharSequence? = null

    private val restoreTitle = Runnable {
        savedTitle?.let { binding?.titleBar?.setTitle(it.toString()) }
        savedTitle = null
    }

    fun sendInputStatus(status: String, text: String) {
        val now = System.currentTimeMillis()
        // The same status is sent at most once every 3 seconds.
        if (status == lastStatus && now - lastSentAt < INTERVAL) {
            return
        }
        lastStatus = status
        lastSentAt = now
        sender?.invoke(status, text)
    }

    fun onMsgStatusEvent(event: MsgStatusEvent) {
        val msg = event.msg ?: return
        onUserStatus(msg.subType)
    }

    fun onUserStatus(status: String?) {
        val titleBar = binding?.titleBar ?: return
        if (status == "InputStatusShadow_1") {
            if (savedTitle == null) {
                savedTitle = titleBar.view?.centerNickname?.text
            }
            titleBar.setTitle("对方正在输入...")
            handler.removeCallbacks(restoreTitle)
            handler.postDelayed(restoreTitle, INTERVAL)
        } else {
            handler.removeCallbacks(restoreTitle)
            restoreTitle.run()
        }
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        sender = null
        fragment = null
        binding = null
    }

    companion object {
        private const val INTERVAL = 3000L
    }
}
