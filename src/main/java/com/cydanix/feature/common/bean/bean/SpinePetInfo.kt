/*
 * BaseBean record pairing a nullable Pet with a nullable list of its OperationRecord entries.
 */
package com.cydanix.feature.common.bean.bean

import com.cydanix.core.common.data.live.OperationRecord
import com.cydanix.core.common.data.live.Pet
import com.daltavia.core.common.bean.BaseBean

class SpinePetInfo : BaseBean() {

    var pet: Pet? = null

    var operation_record: List<OperationRecord>? = null
}
