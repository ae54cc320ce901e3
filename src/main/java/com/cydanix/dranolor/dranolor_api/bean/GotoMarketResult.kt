/*
 * Data bean holding a single boolean flag, is_guide, which defaults to false.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.daltavia.core.common.bean.BaseBean

class GotoMarketResult : BaseBean() {
    var is_guide = false
}
