package com.cydanix.core.common.data.live

import com.daltavia.core.common.bean.BaseBean

/**
 * The extra data the server attaches to a living room of the moments feed (room.ext); no caller
 * reads a field of it yet.
 */
class MomentLiveExtBean : BaseBean()
