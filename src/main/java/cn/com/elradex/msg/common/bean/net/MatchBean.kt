/*
 * Request body carrying a target id, a feel code and an is_black flag.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean
class MatchBean(
    // 1:缘分券，2:心动
    var feel: Int = 2,
    var target: String?,
    var is_black: Boolean? = false
) : BaseBean()
