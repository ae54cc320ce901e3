package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * A moment-worthy event that the share-image dialog draws as a card: model_type 1 a role
 * promotion, 2 a new relation, 3 a CP upgrade, 4 a birthday; time_stamp is in seconds.
 */
class MomentShowEventBean : BaseBean() {
    var event_id: String? = null
    var model_type: Int? = null
    var users_info: List<UserInfo>? = null
    var role_name: String? = null
    var family_name: String? = null
    var text: String? = null
    var time_stamp: Long? = null
    var cp_icon: String? = null
    var intimacy_score: String? = null
    var back_pic: String? = null
    var label_list: List<String>? = null

    class UserInfo : BaseBean() {
        var nickname: String? = null
        var avatar: String? = null
    }
}
