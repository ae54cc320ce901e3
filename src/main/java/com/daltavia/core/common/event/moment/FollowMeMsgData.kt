/*
 * @Keep asks code shrinkers to keep this class; all three string properties are nullable and
 * mutable.
 */
package com.daltavia.core.common.event.moment

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
data class FollowMeMsgData(
        var avatar_url: String?,
        var user_id: String?,
        var nickname: String?
) : BaseBean()
