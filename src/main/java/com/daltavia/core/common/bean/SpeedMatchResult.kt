/*
 * Carries one nullable chat id and nothing else.
 */
package com.daltavia.core.common.bean

import com.daltavia.core.common.bean.BaseBean
class SpeedMatchResult(var chat_id: String?) : BaseBean()
