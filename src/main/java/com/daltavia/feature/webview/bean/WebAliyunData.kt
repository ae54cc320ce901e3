/*
 * Data class holding optional global parameters and an untyped params value.
 */
package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

data class WebAliyunData (
        var globalParams: WebAliyunGlobalParams? = null,
        var params: Any? = null
): BaseBean()
