/*
 * Room entity for a single row with default id "1" and an int field first starting at 0.
 */
package com.cydanix.msg.msg_common.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.daltavia.core.common.bean.BaseBean

@Entity
class SyncResultBean : BaseBean() {

    var first: Int = 0

    @PrimaryKey
    var id: String = "1"
}
