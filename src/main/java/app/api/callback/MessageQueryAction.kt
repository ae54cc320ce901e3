package app.api.callback

import app.msg.cpspace.CpSpaceModule
import app.msg.util.LiveRoomView
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class MessageQueryAction(private val fromId: String?, val toId: String?, private val repository: ChatRepository, val action: (List<MsgBeanImpl>?) -> Unit): (AppDatabase) -> Unit {

    /**
     * The query goes through LiveRoomView.loadMsgs with fromId and toId. A null result is logged as size null
     * and passed to action as is.
     */
    fun queryMessages(database: AppDatabase) {
        val messages = LiveRoomView.loadMsgs(fromId, toId)
        CpSpaceModule.instance.logger.i(repository.TAG, "数据库查询到数据size ========= ${messages?.size}")
        action(messages)
    }

    override fun invoke(database: AppDatabase) {
        queryMessages(database)
    }
}
