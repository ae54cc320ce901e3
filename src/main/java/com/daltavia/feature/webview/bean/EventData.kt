/*
 * Mutable holder pairing an event name with optional string parameters, both null by default.
 */
package com.daltavia.feature.webview.bean

import com.daltavia.core.common.bean.BaseBean

class EventData: BaseBean() {

    /**
     * 事件名称
     */
    var event: String? = null

    /**
     * 参数
     */
    var params: Map<String,String>? = null
}
