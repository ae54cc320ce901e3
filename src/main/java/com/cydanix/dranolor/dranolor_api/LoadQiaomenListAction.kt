/*
 * Emits value's list size to qiaomenFlow, zero when value is no list.
 */
package com.cydanix.dranolor.dranolor_api

class LoadQiaomenListAction(
    private val value: Any?,
    private val model: PublicLiveViewModel,
) {
    suspend fun invoke() {
        val count = (value as? List<*>)?.size ?: 0
        model.qiaomenFlow.emit(count)
    }
}
