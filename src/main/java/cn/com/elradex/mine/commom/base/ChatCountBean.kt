/*
 * Holds a user id, a date and three message target counts that start at 0.
 */
package cn.com.elradex.mine.commom.base

import com.daltavia.core.common.bean.BaseModel

class ChatCountBean : BaseModel() {
    // 用户id
    var user_id: String? = null

    // 日期
    var date: String? = null

    var msg_target_count: Int = 0
    var msg_target_count2: Int = 0
    var msg_target_count3: Int = 0
}
