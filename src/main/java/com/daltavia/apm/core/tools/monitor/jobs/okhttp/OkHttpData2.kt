/*
 * Holds one HTTP request's measurements for the monitor as plain mutable fields: request and
 * response sizes, status code, host and resolved addresses, a start time, and DNS, TCP, TLS,
 * first-packet and total durations that are already computed.
 */
package com.daltavia.apm.core.tools.monitor.jobs.okhttp

import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 *
 * @ClassName:      OkHttpData2
 * @Description:
 *
 * 参考 OkHttpClient,以及 Http 规范:
 *  查询:DNS 解析的地址
 *  建立:TCP、TLS、
 *  接收:首包返回时间、响应结束时间
 *
 */
class OkHttpData2: BaseData() {
    var url: String?=null
    var method: String? = null
    var requestSize: Long = 0
    var responseSize: Long = 0
    var responseCode: Int = 0
    var hostName: String = ""
    var ipList: List<String>?=null

    var startTime: Long = 0
    var dnsCost: Long = 0
    var tcpCost: Long = 0
    var tlsCost: Long = 0
    var firstPackageCost: Long = 0
    var costTime: Long = 0

}
