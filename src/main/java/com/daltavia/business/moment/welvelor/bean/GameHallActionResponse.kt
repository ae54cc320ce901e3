/*
 * Wraps the single hall room returned by a hall action.
 */
package com.daltavia.business.moment.welvelor.bean

import androidx.annotation.Keep
import com.daltavia.core.common.bean.BaseBean

@Keep
class GameHallActionResponse : BaseBean() {
    var room: GameHallItemBean? = null
}
