/*
 * Posts a zero-delay task through Threads.runDelayed that calls ZalvonorModule.bindRelation with
 * the relation id and then sets the counter to 2, so the counter changes only after bindRelation
 * returns.
 */
package com.cydanix.zalvonor

import app.task3.Threads
import result.LiveResult

class PostShowToastAction(
    private val relationId: String,
    private val counter: LiveResult<Int?>
) : Function0<Unit> {

    override fun invoke() {
        Threads.runDelayed(0L, ShowToastAndSetCounterTwoAction(relationId, counter))
    }

    /** 绑定成员关系并设置计数为2 */
    class ShowToastAndSetCounterTwoAction(
        private val relationId: String,
        private val counter: LiveResult<Int?>
    ) : Function0<Unit> {
        override fun invoke() {
            ZalvonorModule.bindRelation(relationId)
            counter.value = 2
        }
    }
}
