/*
 * Holds one response: code, error, remain_lock, total_count and a likeme list of LikeMeUser
 * entries, each with profile fields plus two flags that together decide whether the entry counts
 * as unlocked.
 */
package cn.com.elradex.msg.common.bean.net

import com.daltavia.core.common.bean.BaseBean
class LikedMeEntity : BaseBean() {
    var code: Int? = 0
    var error: String? = null
    var likeme: List<LikeMeUser>? = null
    var remain_lock: Int? = 0
    var total_count: Int? = 0

    class LikeMeUser : BaseBean() {
        var advantage_label: String? = null
        var age: Int? = null
        var avatar: String? = null
        var birthday: String? = null
        var constellation: String? = null
        var conversation_id: String? = null
        var distance: Int? = null
        //是否已回复
        var has_msg: Boolean? = null
        var id: String? = null
        var liked_new: Boolean? = null
        var member_id: String? = null
        var nickname: String? = null
        var online_text: String? = null
        var status: Int? = null
        //性别(1:he, 2:she)
        var sex: Int? = 1
        var is_unlocked: Boolean? = false
        var is_matched: Boolean? = false

        /**
         * Null flags count as false, since each is compared with true; for example, is_unlocked
         * null and is_matched true gives true.
         */
        fun isUnLock(): Boolean {
            return is_unlocked == true || is_matched == true
        }

        /**
         * After this call isUnLock returns true, and conversation_id holds the given id, which may
         * be null.
         */
        fun match(conversation_id: String?) {
            this.is_matched = true
            this.conversation_id = conversation_id
        }

        fun unlock() {
            this.is_unlocked = true
        }
    }
}
