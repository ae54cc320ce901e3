/*
 * Database task that stores one message. It stamps the conversation id, logs the message id, and
 * parses msg.data's string form as JSON into a separate MsgBean. It then encrypts that bean and
 * inserts it through the message DAO.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.msg.cpspace.CpSpaceModule
import app.msg.util.MsgCrypto
import app.util7.JsonUtils
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl

class InsertMsgAction(
    private val msg: MsgBeanImpl
) : (AppDatabase) -> Unit {

    override fun invoke(db: AppDatabase) {
        insertMsg(db)
    }
    
    private fun insertMsg(db: AppDatabase) {
        // The id comes from the embedded conversation, so a null conversation leaves it null.
        msg.data.conversation_id = msg.data.conversation?.id
        CpSpaceModule.logger.i(ConversationFragment.TAG, "showMsg :: insert msg,id = ${msg.getMsgId()}")
        val toSave = JsonUtils.fromJson(msg.data.toString(), MsgBean::class.java)
        // If parsing yields null, the message is only logged and never inserted.
        if (toSave != null) {
            toSave.conversation_id = msg.data.conversation?.id
            MsgCrypto.encryptMsg(toSave)
            db.getMsgDao().insert(toSave)
        }
    }
}
