/*
 * Callback a view implements to redraw the fleet UI for a room.
 */
package app.fleet.ui

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/** 车队 UI 接口 */
interface FleetView {
    fun refreshFleetUI(room: DranoLorRoom?)
}
