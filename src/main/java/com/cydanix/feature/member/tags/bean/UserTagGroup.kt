/*
 * Describes a tag group: its id, name, pick limit, colour and tags.
 */
package com.cydanix.feature.member.tags.bean

import androidx.annotation.Keep

@Keep
data class UserTagGroup(
    var maxSelectCount: Int?, var tag_type_id: Int?,
    var tag_type_name: String?, var tags: List<UserTag>?,
    var title_color: String?,
)
