/*
 * Carries a like request. By default feel is 1, scene_name is "video_room" and the ids are null.
 */
package cn.com.bririrel.bean

import com.daltavia.core.common.bean.BaseModel

class BallLikeRequestBody(
    var feel: Int = 1,
    var target: String? = null,
    var scene_id: String? = null,
    var live_id: String? = null,
    var scene_name: String? = "video_room"
) : BaseModel()
