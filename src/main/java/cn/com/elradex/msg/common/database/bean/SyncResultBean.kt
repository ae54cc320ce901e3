/*
 * Room entity holding an Int field first, defaulting to 0, under a primary key that defaults to
 * "1".
 */
package cn.com.elradex.msg.common.database.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.daltavia.core.common.bean.BaseBean
@Entity
class SyncResultBean : BaseBean() {
    @PrimaryKey
    var id: String = "1"

    var first: Int = 0
}
