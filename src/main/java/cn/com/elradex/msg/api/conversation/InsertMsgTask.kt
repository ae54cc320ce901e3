/*
 * Runs as a function that takes an AppDatabase: each call stores the one wrapped MsgBeanImpl by
 * turning its data's string form back into a MsgBean, then putting that bean in MsgCache and the
 * message DAO.
 */
package cn.com.elradex.msg.api.conversation

import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.common.msg.bean.MsgBean
import com.daltavia.core.common.msg.bean.MsgBeanImpl
import app.logging.LogManager
import client.app.common.msg.core.cache.MsgCache
import app.util7.JsonUtils as JsonUtil
class InsertMsgTask(private val msgBean: MsgBeanImpl) : (AppDatabase) -> Unit {
    private fun insertMsg(db: AppDatabase) {
        msgBean.data.conversation_id = msgBean.data.conversation?.id
        LogManager.getInstance().i(ConversationFragment.TAG, "showMsg :: insert msg,id = ${msgBean.msgId}")
        val json = msgBean.data.toString()
        val bean = JsonUtil.fromJson(json, MsgBean::class.java)
        // If parsing gives null, the message is neither cached nor inserted.
        bean?.let {
            it.conversation_id = msgBean.data.conversation?.id
            MsgCache.cacheMsg(it)
            db.getMsgDao().insertMsg(it)
        }
    }

    override fun invoke(db: AppDatabase) {
        insertMsg(db)
    }

}
