/*
 * Holds the server's game list, which is read-only to Kotlin callers.
 */
package com.daltavia.business.moment.welvelor.bean

import com.daltavia.core.common.bean.BaseBean

class GameHallServerBean : BaseBean() {
    var games: List<GameHallServerItemBean>? = null
        private set
}
