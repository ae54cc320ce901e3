package cn.com.elradex.member_detail.bean

import lib.common.core.model.base.BaseBean

/**
 * equals covers isSame, so labels differing only in isSame are unequal.
 */
data class UserLabelBean(
        var name: String?,
        var labelType: Int,
        var isSame: Boolean = false
) : BaseBean()
