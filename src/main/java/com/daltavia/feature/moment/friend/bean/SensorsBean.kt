/*
 * Carries a type code, a required success flag and an optional response, kept from shrinking by
 * @Keep.
 */
package com.daltavia.feature.moment.friend.bean

import androidx.annotation.Keep
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean

@Keep
class SensorsBean(
    var type: Int? = 0,
    var isSuccess: Boolean,
    var data: ResponseBaseBean<*>? = null

) : BaseBean()
