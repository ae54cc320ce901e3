package com.cydanix.core.common.data.live

import app.time.ServerClock
import com.daltavia.core.common.bean.BaseBean
import java.util.LinkedList

/**
 * The interplay a pet is playing: its actions take over from the action plan until
 * cold_timestamp_ms (server time) has passed.
 */
class InterPlay : BaseBean() {
    var type: Int? = null
    var actions: LinkedList<PetAction>? = null
    var cold_timestamp_ms: Long? = null
    var touch_duration: Long? = null

    val isTouchValid: Boolean
        get() = (cold_timestamp_ms ?: 0L) > ServerClock.now()
}
