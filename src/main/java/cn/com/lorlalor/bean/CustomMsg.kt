/*
 * Holds one custom message: a message kind, optional content, a type string, an account field, a
 * room snapshot, acting and target members, and a mic action, with companion constants for the
 * type and mic-action values the code compares against.
 */
package cn.com.lorlalor.bean

import com.daltavia.core.common.bean.BaseBean
import app.util.StringUtils
import feature.app.message.type.CustomMsgType
class CustomMsg(var msgType: CustomMsgType? = null, var content: String? = null) : BaseBean() {
    var type: String? = null
    var toAccount: String? = null
    var live_info: InterestBallRoom? = null

    var member: LiveMember? = null
    var target: LiveMember? = null

    var mic_action: String? = null
    var account: String? = null

    fun checkType(paramType: String? = null): Boolean {
        return if (StringUtils.isEmpty(paramType)) {
            false
        } else {
            // An empty or null argument returns false, so a null type can never match a null
            // argument.
            paramType == type
        }
    }

    companion object {

        const val LIKE_TYPE = "like"
        const val MATCH_TYPE = "match"

        const val OPEN_MIC_ACTION = "stat_open"
        const val CLOSE_MIC_ACTION = "stat_close"

        const val ON_MIC_ACTION = "on"
        const val DOWN_MIC_ACTION = "down"
    }
}
