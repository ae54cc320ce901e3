/*
 * Records one HTTP request for the monitor, keeping a raw start and end timestamp for each phase
 * alongside request details, an error message and stack text. Each cost method turns one timestamp
 * pair into a phase duration by subtraction. clone produces a separate record that carries over
 * every field.
 */
package com.daltavia.apm.core.tools.monitor.jobs.okhttp

import com.daltavia.apm.core.tools.monitor.base.BaseData

/**
 *
 * @ClassName:      OkHttpData3
 * @Description:
 *
 * 参考 OkHttpClient,以及 Http 规范:
 *  查询:DNS 解析的地址
 *  建立:TCP、TLS、
 *  接收:首包返回时间、响应结束时间
 *
 */
class OkHttpData3 : BaseData() {
    var hostName: String = ""
    var ipList: List<String>? = null
    var method: String? = null
    var url: String? = null
    var requestSize: Long = 0
    var responseSize: Long = 0
    var responseCode: Int = 0

    var message:String = ""
    var stack_track:String = ""

    var startAt: Long = 0//基础时间戳、

    var dnsStartAt: Long = 0//域名解析开始时间
    var dnsEndAt: Long = 0//域名解析结束时间

    var tcpStartAt: Long = 0//建立连接开始时间
    var tcpEndAt: Long = 0//建立连接结束时间

    var tlsStartAt: Long = 0//建立连接开始时间
    var tlsEndAt: Long = 0//建立连接结束时间

    var firstPackageStartAt: Long = 0//第一包开始时间
    var firstPackageEndAt: Long = 0//第一包结束时间

    var endAt: Long = 0//某长时间


    //核心的参数
    fun allCost(): Long {
        // Total duration is endAt minus startAt, so startAt 1000 and endAt 1350 give 350; if endAt
        // was never set it stays 0 and the result is negative.
        return endAt - startAt
    }

    /**
     * Every phase cost uses the same subtraction, so a phase whose two timestamps were never set
     * yields 0.
     */
    fun dnsCost(): Long {
        return dnsEndAt - dnsStartAt
    }

    fun tcpCost(): Long {
        return tcpEndAt - tcpStartAt
    }
    fun tlsCost(): Long {
        return tlsEndAt - tlsStartAt
    }
    fun firstPackageCost(): Long {
        return firstPackageEndAt - firstPackageStartAt
    }





    /**
     * Copies the fields one by one into a new instance; ipList is assigned by reference, so both
     * records share one list object, and any field added to the class must also be copied here.
     */
    fun clone(): OkHttpData3 {
        val newOkHttpData3 = OkHttpData3()
        newOkHttpData3.url = this.url
        newOkHttpData3.method = this.method
        newOkHttpData3.requestSize = this.requestSize
        newOkHttpData3.responseSize = this.responseSize
        newOkHttpData3.responseCode = this.responseCode
        newOkHttpData3.hostName = this.hostName
        newOkHttpData3.ipList = this.ipList
        newOkHttpData3.message = this.message
        newOkHttpData3.stack_track = this.stack_track

        newOkHttpData3.startAt = this.startAt
        newOkHttpData3.dnsStartAt = this.dnsStartAt
        newOkHttpData3.dnsEndAt = this.dnsEndAt
        newOkHttpData3.tcpStartAt = this.tcpStartAt
        newOkHttpData3.tcpEndAt = this.tcpEndAt
        newOkHttpData3.tlsStartAt = this.tlsStartAt
        newOkHttpData3.tlsEndAt = this.tlsEndAt
        newOkHttpData3.firstPackageStartAt = this.firstPackageStartAt
        newOkHttpData3.firstPackageEndAt = this.firstPackageEndAt
        newOkHttpData3.endAt = this.endAt
        return newOkHttpData3
    }

}
