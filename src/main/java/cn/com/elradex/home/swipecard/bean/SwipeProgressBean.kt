/*
 * Carries one indicator's checked flag, which SwipeImgProgressView toggles.
 */
package cn.com.elradex.home.swipecard.bean

import com.daltavia.core.common.bean.BaseBean
data class SwipeProgressBean(var isChecked: Boolean = false) : BaseBean()
