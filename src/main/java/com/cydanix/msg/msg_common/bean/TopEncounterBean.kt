package com.cydanix.msg.msg_common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * Someone the current user may like to meet, shown as an encounter top notice.
 */
class TopEncounterBean : BaseBean() {
    var id: String? = null
    var member_id: String? = null
    var avatar_url: String? = null
    var nickname: String? = null
    var age_str: String? = null
    var sex: Int? = null
    var tags: List<String>? = null

    /**
     * Sex 1 is male.
     */
    fun isMale(): Boolean = sex == 1
}
