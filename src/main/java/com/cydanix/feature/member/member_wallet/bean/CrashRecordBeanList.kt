/*
 * Wraps a list of CrashRecordBean entries; record_list is null until set.
 */
package com.cydanix.feature.member.member_wallet.bean

import com.daltavia.core.common.bean.BaseBean
import java.util.ArrayList

class CrashRecordBeanList : BaseBean() {
    var record_list: ArrayList<CrashRecordBean>? = null
}
