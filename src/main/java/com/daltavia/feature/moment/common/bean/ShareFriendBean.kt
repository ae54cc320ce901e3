package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * The close-friend invitation of the current member: its invite code and the download page that
 * the shared link points at.
 */
class ShareFriendBean : BaseBean() {
    var code: String? = null
    var invite_url: String? = null
}
