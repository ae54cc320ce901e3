/*
 * Holds the reply to a like. type says who has liked whom, and the two helpers turn it into one
 * flag for each direction.
 */
package cn.com.bririrel.bean

import com.daltavia.core.common.bean.BaseModel

class BallLikeResponseBody : BaseModel() {

    var type: Int = 0 // 0. 双方都没有喜欢过 1.我喜欢过对方 2.对方喜欢过我 3 双方互相喜欢过
    var sub_type: Int = 0
    var chat_id: String? = null
    var is_matched: Boolean = false
    var has_chat: Boolean? = null
    var tost: String? = null
    var scene_name: String? = null

    /**
     * With type 3 both helpers return true, and with type 0 both return false.
     */
    fun isLiked(): Boolean = type == 1 || type == 3
    fun isBeliked(): Boolean = type == 2 || type == 3

}
