/*
 * Data class carrying one nullable has_invited flag, false by default; @Keep keeps it through code
 * shrinking.
 */
package com.daltavia.business.moment.publish.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
data class InviteBean(var has_invited: Boolean? = false) : BaseBean()
