package com.daltavia.apm.core.tools.dispatcher.storage.constant

/**
 * The kinds of locally stored APM records: each has its name and the log store its rows are
 * uploaded to.
 */
enum class DataType(val value: String, val logStore: String) {
    ANR("anr", "milianapm-block"),
    FUNCTION("function", "milianapm-function"),
    EVENT("event", "apm-event"),
}
