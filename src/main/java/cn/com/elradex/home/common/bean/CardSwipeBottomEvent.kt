package cn.com.elradex.home.common.bean

import lib.core.module.common.bean.BaseMessageBean

/**
 * A no-argument instance has isSwipeBottom set to false.
 */
class CardSwipeBottomEvent(var isSwipeBottom: Boolean = false) : BaseMessageBean()
