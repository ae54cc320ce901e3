package com.daltavia.core.wss.service

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The scope the socket service collects its flows in.
 */
object CurrentScope {
    private val scope = MainScope()

    fun <T> collect(flow: Flow<T>, collector: FlowCollector<T>): Job = scope.launch {
        flow.collect(collector)
    }
}
