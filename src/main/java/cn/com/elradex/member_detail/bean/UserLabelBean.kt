/*
 * Holds a label with a name, an integer type and an isSame flag that defaults to false.
 */
package cn.com.elradex.member_detail.bean

import com.daltavia.core.common.bean.BaseBean
data class UserLabelBean(
        var name: String?,
        var labelType: Int,
        var isSame: Boolean = false
) : BaseBean()
