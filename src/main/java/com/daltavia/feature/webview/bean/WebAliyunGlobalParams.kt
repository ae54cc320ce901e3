package com.daltavia.feature.webview.bean

import android.os.Build
import app.common3.AppGlobals
import app.httpdns.HttpDnsManager
import app.session.AuthSession
import app.util7.AppUtils
import com.liulishuo.okdownload.core.cause.EndCause as RequestExecutor
import com.daltavia.core.common.bean.BaseBean

/**
 * Defaults are evaluated on each construction, so every instance captures the current member,
 * device, network and carrier at that moment; the app context must already be available.
 */
data class WebAliyunGlobalParams(
    var projectName: String = "hifami",
    var event_type: String = "app_open_h5",
    var app_click_timestamp: Long? = null,
    var member_id: String? = AuthSession.store().currentMember.member_id,
    var device_id: String? = HttpDnsManager.instance().config().deviceInfo().deviceId,
    var device_model: String = Build.MODEL,
    var os_type: String = "Android",
    var os_version: String? = Build.VERSION.RELEASE,
    var app_version: String? = AppUtils.getVersionName(AppGlobals.getAppContext()),
    var network_type: String? = RequestExecutor.getNetworkType(AppGlobals.getAppContext()),
    var carrier: String? = RequestExecutor.getCarrierName(AppGlobals.getAppContext()),
    var h5_type: String? = "remote",
) : BaseBean()
