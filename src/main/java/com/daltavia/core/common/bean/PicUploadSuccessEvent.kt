package com.daltavia.core.common.bean

import framework.app.core.base.bean.BaseBean

/**
 * avatarUrl is non-null and defaults to an empty string when omitted.
 */
class PicUploadSuccessEvent(var avatarUrl: String = "") : BaseBean()
