/*
 * A BaseBean subclass with no fields, so only its type carries meaning.
 */
package com.daltavia.core.common.event.dranolor

import com.daltavia.core.common.bean.BaseBean

class EventExitFleetRoom : BaseBean()
