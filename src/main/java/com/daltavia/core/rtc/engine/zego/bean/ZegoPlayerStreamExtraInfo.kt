/*
 * Carries nullable player-stream details (protocol, resource type, URL and error) as a BaseBean.
 */
package com.daltavia.core.rtc.engine.zego.bean

import com.daltavia.core.common.bean.BaseBean

class ZegoPlayerStreamExtraInfo : BaseBean() {
    var streamProtocol: String? = null
    var resourceType: String? = null
    var url: String? = null
    var err: String? = null
}
