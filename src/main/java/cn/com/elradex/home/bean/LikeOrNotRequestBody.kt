/*
 * Request body carrying a feel value, default 0, and an optional target string.
 */
package cn.com.elradex.home.bean

import com.daltavia.core.common.bean.BaseBean
class LikeOrNotRequestBody(
    var feel: Int = 0,
    var target: String? = null
) : BaseBean()
