/*
 * Wraps a list of IncomeBean records; record_list is null until set.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean
import java.util.ArrayList

class IncomeBeanList : BaseBean() {
    var record_list: ArrayList<IncomeBean>? = null
}
