/*
 * Carries whether a guide is needed for a game type and partition.
 */
package com.daltavia.business.moment.welvelor.bean

import com.daltavia.core.common.bean.BaseBean

class GameCheckGuideBean : BaseBean() {
    var game_type: Int = 0
    var need_guide: Boolean = false
    var partition: Int = 0
}
