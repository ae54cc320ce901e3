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

    /** Submits the registration, with the avatar path or URL that was picked, if any. */
    fun showHint(path: String?)

    /**
     * Receives the date already split into year, month and day.
     */
    fun showDate(year: Int, month: Int, day: Int)

    fun showSubtitle(subtitle: String?)
}
