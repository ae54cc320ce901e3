package com.cydanix.pay.api.bean

import com.daltavia.core.common.bean.BaseBean

/**
 * One page of the consume records (/member-asset/v1/consume_asset_list).
 */
class ConsumeWrapper : BaseBean() {
    var consume_asset_list: List<PayConsumeRecord>? = null
}
