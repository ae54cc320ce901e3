package com.daltavia.business.moment.bean

import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.moment.common.bean.MomentMember

/**
 * One intimacy relation application (MomentApi getIntimacyApplyList): who applied (user), the
 * relation asked for (intimacy_type, 5 for a close friend), its state (status) and when it was
 * made (created_at, seconds). showHighlight marks the entry the page was opened for.
 */
class IntimacyFriendApplyBean : BaseBean() {

    var id: Int? = null

    var user: MomentMember? = null

    var intimacy_type: Int? = null

    var status: Int? = null

    var created_at: Long? = null

    var showHighlight: Boolean = false
}
