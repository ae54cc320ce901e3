/*
 * Event flag telling whether card swiping reached the bottom.
 */
package cn.com.elradex.home.common.bean

import com.daltavia.core.common.bean.BaseBean

class CardSwipeBottomEvent(var isSwipeBottom: Boolean = false) : BaseBean()
