/*
 * Label with a name, an integer type and a sameness flag, default false.
 */
package cn.com.elradex.home.common.bean

import com.daltavia.core.common.bean.BaseBean

data class UserLabelBean(
    /* 标签名称 */
    var name: String?,
    // 标签类型
    var labelType: Int,
    /* 是否标签相同 */
    var isSame: Boolean = false
) : BaseBean()
