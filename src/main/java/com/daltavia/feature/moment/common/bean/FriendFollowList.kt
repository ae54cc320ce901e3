/*
 * A list of follow relations plus a has_more flag, and both may be null.
 */
package com.daltavia.feature.moment.common.bean

import com.daltavia.core.common.bean.BaseBean

data class FriendFollowList(
        var has_more: Boolean?,
        var list: List<FriendFollow>?,
) : BaseBean()
