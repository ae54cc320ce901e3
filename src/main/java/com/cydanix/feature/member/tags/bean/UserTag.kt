/*
 * Holds one tag's id, name, selection flag and colour.
 */
package com.cydanix.feature.member.tags.bean

import androidx.annotation.Keep

@Keep
data class UserTag (
    var tag_id: Int?,
    var tag_name: String?,
    var selected: Boolean?,
    var tag_color: String?
)
