/*
 * Holds the fleet name and the areas and games chosen while creating a fleet. Both lists start
 * empty.
 */
package com.cydanix.dranolor.dranolor_api.fleet.bean

import com.cydanix.feature.config.bean.AreaItem
import com.cydanix.feature.config.bean.GameItem
import com.daltavia.core.common.bean.BaseBean

class CreateFleetCacheData: BaseBean() {
    var fleetName: String? = null
    var selectArea: MutableList<AreaItem> = mutableListOf()
    var selectGame: MutableList<GameItem> = mutableListOf()
}
