/*
 * Holds one mutable flag, isMini, plus data-class equality, copy and toString.
 */
package com.daltavia.core.common.event.dranolor

import com.daltavia.core.common.bean.BaseBean

data class EventExitRoom(var isMini: Boolean) : BaseBean()
