/*
 * The result of a like-or-not call. like_count and dislike_count start at -1, so -1 means the
 * value was never set rather than being a count of zero.
 */
package cn.com.elradex.member.bean

import com.daltavia.core.common.bean.BaseBean
class LikeOrNotResponseBody : BaseBean() {
    @JvmField var tost: String? = null
    @JvmField var chat_id: String? = null
    @JvmField var like_count = -1
    @JvmField var is_matched = false
    @JvmField var dislike_count = -1
    @JvmField var matched_type = 0
    @JvmField var scene_name: String? = null
}
