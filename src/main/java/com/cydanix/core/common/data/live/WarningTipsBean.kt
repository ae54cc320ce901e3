package com.cydanix.core.common.data.live

/** A warning the room shows at its top: a title and a text. */
class WarningTipsBean {
    var title: String? = null
    var desc: String? = null
}
