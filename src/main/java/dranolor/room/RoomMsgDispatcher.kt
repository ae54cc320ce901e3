/*
 * Delivers room messages to a single listener, or holds them in a queue until they are flushed.
 * Every state change and every delivery is posted through Threads.runOnMainDelayed, and
 * dispatchMsg waits 200 ms.
 */
package dranolor.room

import app.task3.Threads
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

/** 派发房间消息 */
object RoomMsgDispatcher {
    /** 消息队列 */
    private var pendingMsgs: MutableList<DranoLorRoomMsg> = mutableListOf()

    /** 当前是否正在排队 */
    private var queueing = false

    /** 消息监听器 */
    private var listener: ((DranoLorRoomMsg) -> Unit)? = null

    /** 注册消息监听器 */
    fun registerListener(action: (DranoLorRoomMsg) -> Unit) {
        // Replaces any earlier listener, since only one is kept.
        listener = action
    }

    /** 重置状态 */
    fun postReset() {
        Threads.runOnMainDelayed {
            queueing = false
            listener = null
            pendingMsgs.clear()
        }
    }

    /**
     * 开启消息排队模式
     */
    fun postEnableQueue() {
        Threads.runOnMainDelayed {
            queueing = true
        }
    }

    /** 关闭排队模式并派发已排队的消息 */
    fun postFlushQueue() {
        Threads.runOnMainDelayed {
            queueing = false
            // Queued messages go out in arrival order; if no listener is set, the clear discards
            // them.
            pendingMsgs.forEach { msg ->
                listener?.invoke(msg)
            }
            pendingMsgs.clear()
        }
    }

    /** 延迟 200ms 派发消息，排队模式下先放入队列 */
    fun dispatchMsg(msg: DranoLorRoomMsg) {
        Threads.runOnMainDelayed(200) {
            // queueing is read when the delayed task runs, not when dispatchMsg is called.
            if (queueing) {
                pendingMsgs.add(msg)
            } else {
                listener?.invoke(msg)
            }
        }
    }
}
