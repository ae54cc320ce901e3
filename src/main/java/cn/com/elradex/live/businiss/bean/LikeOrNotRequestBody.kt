/*
 * Request body carrying a feel value, target and scene details; scene_id and live_id have no
 * defaults.
 */
package cn.com.elradex.live.businiss.bean

import com.daltavia.core.common.bean.BaseBean
class LikeOrNotRequestBody(var feel: Int = 0, var target: String? = null, var scene_id: String?, var live_id: String?, var scene_name: String? = null) : BaseBean()
