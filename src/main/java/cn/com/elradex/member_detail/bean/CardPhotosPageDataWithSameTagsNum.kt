/*
 * Pairs a shared-tag count, which starts at zero, with an optional list of labels.
 */
package cn.com.elradex.member_detail.bean

import com.daltavia.core.common.bean.BaseBean
data class CardPhotosPageDataWithSameTagsNum(
        var sameTagsNum: Int = 0,
        var info: List<UserLabelBean>? = null
) : BaseBean()
