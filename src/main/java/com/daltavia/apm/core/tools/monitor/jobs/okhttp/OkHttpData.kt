package com.daltavia.apm.core.tools.monitor.jobs.okhttp

import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 * One HTTP call as the first OkHttp monitor records it (the fields of its stored OkHttpEntity):
 * the url, request and response sizes, when it started, how long it took (ms) and the status.
 */
class OkHttpData : BaseData() {
    var url: String? = null
    var requestSize: Long = 0
    var responseSize: Long = 0
    var startTime: Long = 0
    var costTime: Long = 0
    var responseCode: Int = 0
}
