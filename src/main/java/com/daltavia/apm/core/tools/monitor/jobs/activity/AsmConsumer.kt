/*
 * Receives an operation string and a value; the shown body ignores both.
 */
package com.daltavia.apm.core.tools.monitor.jobs.activity

object AsmConsumer {
    fun post(op: String, o: Any?) {
    }
}
