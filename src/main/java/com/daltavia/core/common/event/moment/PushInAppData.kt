/*
 * Same shape as FollowMeMsgData: three nullable, mutable strings under @Keep, here for title, body
 * and avatar.
 */
package com.daltavia.core.common.event.moment

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
data class PushInAppData(
        var title: String?,
        var body: String?,
        var avatar_url: String?
) : BaseBean()
