package com.cydanix.core.common.data.live

import android.os.SystemClock
import com.daltavia.core.common.bean.BaseBean
import java.util.LinkedList

/**
 * One step of a pet's action plan: the actions (animations) it plays in turn. The spine view
 * records when it starts playing the plan.
 */
class ActionPlan : BaseBean() {
    var actions: LinkedList<PetAction>? = null

    /** When the plan last started playing (elapsed realtime ms); 0 before the first start. */
    var startAnimateTime: Long = 0L

    fun recordStartAnimate() {
        startAnimateTime = SystemClock.elapsedRealtime()
    }
}
