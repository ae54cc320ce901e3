/*
 * Callbacks the presenter uses to show loading, deliver tag groups and report errors.
 */
package com.cydanix.feature.member.tags

import com.cydanix.feature.member.tags.bean.UserTagGroup

interface MaleTagsView {
    fun setContentLoading(loading: Boolean)
    fun loadTags(tags: List<UserTagGroup>)
    fun showMsg(msg: String)
}
