/*
 * Holds what one card photo page shows: the image, whether it is the avatar, two optional tags
 * with icon and sameness flag, and a description.
 */
package cn.com.elradex.home.common.bean

import com.daltavia.core.common.bean.BaseBean

class CardPhotosPageData(
    /* 图片地址 */
    var url: String? = null,
    /* 是否头像 */
    var isAvatar: Boolean = false,
    /* 第一个标签配置 */
    var firstTagText: String? = null,
    var firstTagIcon: Int = 0,
    var firstTagSame: Boolean = false,
    /* 第二个标签配置 */
    var secondTagText: String? = null,
    var secondTagIcon: Int = 0,
    var secondTagSame: Boolean = false,
    var desc: String? = null,
    /* 拼接信息 */
    var isSplicingDesc: Boolean = false
) : BaseBean()
