package com.cydanix.zalvonor

import app.task3.Threads
import oOooo.o0O0oo00_2

class PostCounterOneAction(
    private val counter: o0O0oo00_2<Int>
) : Function0<Unit> {

    /**
     * Writes 1 through Threads with a zero delay rather than setting the counter inline.
     */
    override fun invoke() {
        Threads.runDelayed(0L, SetCounterOneAction(counter))
    }

    /** 设置计数为1 */
    class SetCounterOneAction(private val counter: o0O0oo00_2<Int>) : Function0<Unit> {
        override fun invoke() {
            counter.OooO0O0(1)
        }
    }
}
