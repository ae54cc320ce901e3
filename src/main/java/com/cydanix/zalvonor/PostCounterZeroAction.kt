/*
 * Posts a task through Threads.runDelayed with zero delay that sets the shared counter to 0;
 * invoke itself never writes the counter.
 */
package com.cydanix.zalvonor

import app.task3.Threads
import result.LiveResult

class PostCounterZeroAction(
    private val counter: LiveResult<Int?>
) : Function0<Unit> {

    override fun invoke() {
        Threads.runDelayed(0L, SetCounterZeroAction(counter))
    }

    /** 设置计数为0 */
    class SetCounterZeroAction(private val counter: LiveResult<Int?>) : Function0<Unit> {
        override fun invoke() {
            counter.value = 0
        }
    }
}
