package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** A blind box gift's repeat-send button icon (blind_box_continuous_delivery). */
class BlindBoxContinuousDelivery : BaseBean() {
    var gift_id: Int? = null
    var icon_url: String? = null
}
