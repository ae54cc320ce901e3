/*
 * Groups a conversation id, a match type and a member, and any of the three may be null.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
class MatchedDataBean(var conversationId: String?, var matchType: Int?, var targetMember: Member?) :
    BaseBean()
