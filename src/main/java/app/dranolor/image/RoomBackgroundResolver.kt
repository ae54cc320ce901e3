/*
 * Chooses the background image URL for the current room, trying room-specific data first, then
 * entries from the module config, then fixed fallback URLs. getRoomBackground checks the room mode
 * branches in order. Any other case falls through to the room's own background_url and then to
 * getDefaultRoomBackground. Every lookup reads the current room again from DranoLorState instead
 * of reusing the first read.
 */
package app.dranolor.image

import app.common.util.isNullish
import app.config6.ConfigManager
import app.dranolor.state.RoomRepository.DranoLorState
import com.cydanix.feature.config.bean.AppConfiguration

object RoomBackgroundResolver {

    fun getRoomBackground(): String {
        val room = DranoLorState.getCurrentRoom()
        return when {
            // For mode 50, a non-nullish suit_url wins only when isCpSweetHouse is true. Otherwise
            // the URL comes from the config entry whose decorate_level matches the room's.
            room?.mode == 50 -> {
                val suitUrl = DranoLorState.getCurrentRoom()?.ext?.sweet_house_info?.suit_url
                if (DranoLorState.getCurrentRoom()?.isCpSweetHouse == true && !suitUrl.isNullish()) {
                    suitUrl ?: ""
                } else {
                    // A missing decorate_level counts as 0, so the entry with level 0 is chosen.
                    // If no entry matches, the fixed URL below is used.
                    val levels = DranoLorState.getCurrentRoom()?.ext?.decorate_level ?: 0
                    val dbUrl = (ConfigManager.getModuleConfigHolder()
                        .get()
                        ?.tt_res_config
                        ?.cp_sweet_decorate_resource_list
                        ?.firstOrNull { it.decorate_level == levels })
                        ?.background_url
                    dbUrl ?: "https://img.cdn.example/upload/files/202309/202309261856506897371.webp"
                }
            }

            // Mode 22 outside the white room skips this branch and falls through to the generic
            // branches below. Inside it, the order is the config entry matching show_type, then
            // the room's background_url, then the default.
            room?.mode == 22 && DranoLorState.getCurrentRoom()?.isInWhiteRoom() == true -> {
                val dbUrl = (ConfigManager.getModuleConfigHolder()
                    .get()
                    ?.tt_res_config
                    ?.white_room_decorate_resource_list
                    ?.firstOrNull { it.show_type == DranoLorState.getCurrentRoom()?.show_type }
                    ?.background_url)
                when {
                    !dbUrl.isNullOrEmpty() -> dbUrl
                    !DranoLorState.getCurrentRoom()?.background_url.isNullish() ->
                        DranoLorState.getCurrentRoom()?.background_url ?: ""
                    else -> getDefaultRoomBackground()
                }

            }

            // For mode 30, the room's own background_url is never consulted. It is either the
            // config entry matching show_type or the fixed URL.
            room?.mode == 30 -> {
                val dbUrl =
                    ConfigManager.getModuleConfigHolder()
                        .get()?.tt_res_config?.ktv_room_bg_resource_list
                        ?.firstOrNull {
                            it.show_type ==
                                    DranoLorState.getCurrentRoom()?.show_type
                        }?.background_url
                dbUrl ?: "https://img.cdn.example/upload/files/202501/2025010914255273120445.png"
            }

            // Reached for every other mode, including when there is no current room.
            !DranoLorState.getCurrentRoom()?.background_url.isNullish() ->
                DranoLorState.getCurrentRoom()?.background_url ?: ""

            else -> getDefaultRoomBackground()
        }
    }

    /**
     * Mode 21 reads room_background_two. Any other mode, or no current room (null is not 21),
     * reads room_background. Each falls back to its own fixed URL when the config or field is
     * null.
     */
    fun getDefaultRoomBackground(): String {
        return if (DranoLorState.getCurrentRoom()?.mode != 21) ConfigManager
            .getModuleConfigHolder()
            .get()
            ?.live_room_setting
            ?.room_background ?: "https://img.cdn.example/upload/files/202209/2022091716521029816757.png"
        else {
            ConfigManager
                .getModuleConfigHolder()
                .get()
                ?.live_room_setting
                ?.room_background_two
                ?: "https://img.cdn.example/upload/files/202209/202209241657592295642.png"
        }
    }
}
