package com.daltavia.core.wss.service

/**
 * What the socket service hands to MessageReportUtil: whether delivery records are reported,
 * the sampling settings and the id the reports go under.
 */
abstract class MessageReportNetworkClient {
    abstract fun getSwitcher(): Boolean
    abstract fun getSampling(): Int
    abstract fun getSamplingMemberId(): Int
    abstract fun getUniqueId(): String
}
