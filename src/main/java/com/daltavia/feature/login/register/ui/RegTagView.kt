package com.daltavia.feature.login.register.ui

import com.cydanix.feature.member.tags.bean.UserTag

/**
 * View contract for the registration tag step.
 */
interface RegTagView {

    fun showTitle(title: String)

    fun dismissDialog()

    fun showToast(msg: String)

    fun showUserTags(tagList: List<UserTag>)

    /** 标签为空 */
    fun onTagsEmpty()

    fun showCount(count: Int)

    fun showTips(tips: String?)

    /**
     * Receives the date already split into year, month and day.
     */
    fun showDate(year: Int, month: Int, day: Int)

    fun showSubtitle(subtitle: String?)
}
