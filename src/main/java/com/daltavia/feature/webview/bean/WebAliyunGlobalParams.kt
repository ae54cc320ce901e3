/*
 * Holds the fields of an app_open_h5 event. They are filled at construction from build constants,
 * the signed-in session, device info and network helpers, while app_click_timestamp stays null
 * until it is set.
 */
package com.daltavia.feature.webview.bean

import android.os.Build
import app.common3.AppGlobals
import app.session.AuthSession
import app.util7.AppUtils
import android.content.Context
import android.telephony.TelephonyManager
import app.common2.NetworkUtils
import app.common3.DeviceInfoHolder
import com.daltavia.core.common.bean.BaseBean

/**
 * Defaults are evaluated on each construction, so member_id, network_type and carrier reflect the
 * state at that moment.
 */
data class WebAliyunGlobalParams(
    var projectName: String = "hifami",
    var event_type: String = "app_open_h5",
    var app_click_timestamp: Long? = null,
    var member_id: String? = AuthSession.currentMemberId(),
    var device_id: String? = DeviceInfoHolder.getDeviceId(),
    var device_model: String = Build.MODEL,
    var os_type: String = "Android",
    var os_version: String? = Build.VERSION.RELEASE,
    var app_version: String? = AppUtils.getVersionName(AppGlobals.appContext),
    var network_type: String? = NetworkUtils.getNetworkAccessType(AppGlobals.appContext),
    var carrier: String? = (AppGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName,
    var h5_type: String? = "remote",
) : BaseBean()
