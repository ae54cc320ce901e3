package com.cydanix.core.common.data.config

import com.daltavia.core.common.bean.BaseBean

/**
 * 本地 H5 缓存配置：switch 为 false 时 WebView 不读本地缓存，只做域名替换。
 * An app without a loaded config keeps the cache on.
 */
class ClientLocalHtmlConfigBean : BaseBean() {
    var switch: Boolean = true
}
