package client.app.common.msg.core.cache

import com.daltavia.core.common.msg.bean.MsgBean
import java.util.concurrent.ConcurrentHashMap

/** The messages shown in this run, kept in memory by message id (a newer copy replaces the older). */
object MsgCache {
    private val messages = ConcurrentHashMap<String, MsgBean>()

    @JvmStatic
    fun cacheMsg(msg: MsgBean) {
        messages[msg.msg_id] = msg
    }
}
