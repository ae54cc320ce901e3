/*
 * Holds add_time_gift and add_time_min as nullable Integers; AppConfiguration also uses this shape
 * for league_pk_awards.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/** The time-adding gift config. */
class AddTimeGiftConfig : BaseBean() {
    var add_time_gift: Int? = null
    var add_time_min: Int? = null
}
