/*
 * Posts a task through Threads.runDelayed with zero delay that sets the shared counter to 1;
 * invoke itself never writes the counter.
 */
package com.cydanix.zalvonor

import app.task3.Threads
import result.LiveResult

class PostCounterOneAction(
    private val counter: LiveResult<Int?>
) : Function0<Unit> {

    override fun invoke() {
        Threads.runDelayed(0L, SetCounterOneAction(counter))
    }

    /** 设置计数为1 */
    class SetCounterOneAction(private val counter: LiveResult<Int?>) : Function0<Unit> {
        override fun invoke() {
            counter.value = 1
        }
    }
}
