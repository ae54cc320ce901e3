/*
 * Pairs a count of shared tags with the label list it comes from.
 */
package cn.com.elradex.home.common.bean

import com.daltavia.core.common.bean.BaseBean

data class CardPhotosPageDataWithSameTagsNum(
    /* 相同标签的数量 */
    var sameTagsNum: Int = 0,
    /* 标签信息 */
    var info: MutableList<UserLabelBean>? = null
) : BaseBean()
