/*
 * Pairs two nullable Member values, member and target, on a BaseBean.
 */
package com.elradex.live.common.data.bean

import cn.com.elradex.member.bean.Member
import com.daltavia.core.common.bean.BaseBean

class MsgContent : BaseBean() {
    var member: Member? = null

    var target: Member? = null
}
