/*
 * Writes each received index straight into the shared counter LiveResult.
 */
package com.cydanix.zalvonor

import result.LiveResult

class CounterIndexHandler(
    private val counter: LiveResult<Int?>
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        counter.value = index
    }
}
