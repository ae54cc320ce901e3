package com.cydanix.msg.msg_common.bean.net

/**
 * The report categories under the name the msg contracts import; one class,
 * cn.com.elradex.msg.common.bean.net.ReportCenterEntity.
 */
typealias ReportCenterEntity = cn.com.elradex.msg.common.bean.net.ReportCenterEntity
