package com.daltavia.core.common.bean

import framework.app.core.base.bean.BaseBean

/**
 * chat_id has no default, so callers must pass it, even null.
 */
class SpeedMatchResult(var chat_id: String?) : BaseBean()
