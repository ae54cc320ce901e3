/*
 * Empty event class with no fields; subscribers can only react to its type.
 */
package com.cydanix.dress_up_mall.event

import com.daltavia.core.common.bean.BaseBean

class EventUpdateBalance : BaseBean()
