package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * WebView-界面数据
 */
class UrlData : BaseBean() {

    /**
     * url - 显示地址
     */
    var url: String? = null

    /**
     * 参数
     */
    var param: Map<String, String>? = null

}
