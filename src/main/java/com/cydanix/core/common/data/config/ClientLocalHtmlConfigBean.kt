package com.cydanix.core.common.data.config

import com.daltavia.core.common.bean.BaseBean
import com.daltavia.feature.webview.local.SyteTiaConfigBean

/**
 * 本地 H5 缓存配置：switch 为 false 时 WebView 不读本地缓存，只做域名替换；config 为要下载的 H5 包。
 * An app without a loaded config keeps the cache on.
 */
class ClientLocalHtmlConfigBean : BaseBean() {
    var switch: Boolean = true
    var config: SyteTiaConfigBean? = null
}
