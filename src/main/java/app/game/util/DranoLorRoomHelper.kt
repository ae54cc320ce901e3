/*
 * Reads live-room data through whichever shared room provider is currently set.
 */
package app.game.util

import app.game.provider.GameRoomProviderHolder
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

object DranoLorRoomHelper {
    fun getRoomInfo(from: String?): DranoLorRoom? {
        return GameRoomProviderHolder.provider?.getLiveRoomInfo(from)
    }

    fun getRoomId(): Int {
        // Falls back to 0 when there is no provider, no room, a null id, or an id that is not an
        // integer (for example "12" gives 12 and "abc" gives 0).
        return GameRoomProviderHolder.provider?.getLiveRoomInfo()?.id?.let {
            it.toIntOrNull()
        } ?: 0
    }
}
