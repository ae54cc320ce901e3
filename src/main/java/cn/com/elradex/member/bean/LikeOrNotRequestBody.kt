/*
 * A request body pairing a feel value with a target id; both have defaults, so it can be built
 * with no arguments.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
class LikeOrNotRequestBody(
    var feel: Int = 0,
    var target: String? = null
) : BaseBean()
