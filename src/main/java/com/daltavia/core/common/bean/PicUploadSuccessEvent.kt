/*
 * Carries one avatar URL string, empty by default when none is passed.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class PicUploadSuccessEvent(var avatarUrl: String = "") : BaseBean()
