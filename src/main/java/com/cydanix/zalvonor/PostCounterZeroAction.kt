package com.cydanix.zalvonor

import app.task3.Threads
import oOooo.o0O0oo00_2

class PostCounterZeroAction(
    private val counter: o0O0oo00_2<Int>
) : Function0<Unit> {

    /**
     * Writes 0 through Threads with a zero delay, like the other counter actions.
     */
    override fun invoke() {
        Threads.runDelayed(0L, SetCounterZeroAction(counter))
    }

    /** 设置计数为0 */
    class SetCounterZeroAction(private val counter: o0O0oo00_2<Int>) : Function0<Unit> {
        override fun invoke() {
            counter.OooO0O0(0)
        }
    }
}
