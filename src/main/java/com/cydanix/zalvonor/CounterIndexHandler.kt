package com.cydanix.zalvonor

import oOooo.o0O0oo00_2

class CounterIndexHandler(
    private val counter: o0O0oo00_2<Int>
) : Function1<Int, Unit> {

    /**
     * Passes the index straight through with no range check, so any Int reaches the counter.
     */
    override fun invoke(index: Int) {
        counter.OooO0O0(index)
    }
}
