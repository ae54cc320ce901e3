/*
 * Holds a garden red packet push: optional packet info with the added amount and its source, each
 * left null when absent.
 */
package com.velneto.game.mining.bean

import java.io.Serializable

/**
 * GARDEN_GET_RED_PACKET 推送：花园领到的红包（金额与来源）
 */
class GardenGetRedPacketMessageBean : Serializable {
    var red_packet_info: RedPacketInfo? = null

    class RedPacketInfo : Serializable {
        var adding: Long? = null
        var source: String? = null
    }
}
