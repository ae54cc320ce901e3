/*
 * Bean carrying one optional jump_url; ApiResult holds it as data.
 */
package com.daltavia.core.common.api

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class DataBean : BaseBean() {
    var jump_url: String? = null
}
