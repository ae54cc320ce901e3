/*
 * Holds room message type strings: one top-level constant, the rest as fields of one shared Types
 * instance.
 */
package live.room.model

/**
 * The msgType values of room messages, as the server names them.
 */
object StatusConstants {
    const val GARDEN_GET_RED_PACKET = "GARDEN_GET_RED_PACKET"

    /**
     * JvmName renames the getter so it does not clash with getDefaultInstance() on the JVM.
     */
    @get:JvmName("defaultInstanceValue")
    val defaultInstance = Types()

    fun getDefaultInstance(): Types = defaultInstance

    /**
     * Returns the same shared instance as getDefaultInstance().
     */
    fun protected(): Types = defaultInstance

    /**
     * Its fields are instance vals, so reading them needs an instance such as defaultInstance.
     */
    class Types {
        val ENTER_ROOM = "ENTER_ROOM"
        val MIC_CHANGE = "MIC_CHANGE"
        val QUIT_ROOM = "QUIT_ROOM"
        val FORCE_QUIT_ROOM = "FORCE_QUIT_ROOM"
        val CLOSE_ROOM = "CLOSE_ROOM"
        val ENTER_ROOM_EFFECT = "ENTER_ROOM_EFFECT"
        val JOIN_ROOM_MOUNT_MSG = "JOIN_ROOM_MOUNT_MSG"
        val BLIND_BOX_GIFT_BROADCAST = "BLIND_BOX_GIFT_BROADCAST"
        val SEND_RING_WORLD_MSG = "SEND_RING_WORLD_MSG"
        val SMASHING_GOLDEN_PIG = "SMASHING_GOLDEN_PIG"
        val RED_PACKET_RAIN_BOSS = "RED_PACKET_RAIN_BOSS"
        val MAGIC_CAT_LOTTERY_BROADCAST = "MAGIC_CAT_LOTTERY_BROADCAST"
    }
}
