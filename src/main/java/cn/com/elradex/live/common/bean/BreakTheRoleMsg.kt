/*
 * Holds a message with a ban period that defaults to 300000 ms, which is five minutes.
 */
package cn.com.elradex.live.common.bean

import com.daltavia.core.common.bean.BaseBean
class BreakTheRoleMsg : BaseBean() {
    var msg: String? = null
    var ban_peroid = 5 * 60 * 1000L
}
