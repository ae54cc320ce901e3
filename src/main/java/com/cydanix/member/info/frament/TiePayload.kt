package com.cydanix.member.info.frament

/**
 * What the profile page hands on when it opens a chat with a member: the say-hi source sent to the
 * server and the entrance it was opened from; scene and token are set where the caller has them.
 */
open class TiePayload(val source: String, val entrance: String) {

    var scene: String? = null
        private set

    var token: String? = null
        private set

    fun scene(scene: String?): TiePayload = apply { this.scene = scene }

    fun token(token: String?): TiePayload = apply { this.token = token }

    /** A payload with no specific source, for chats opened from a plain entrance. */
    class CommonPayload(entrance: String) : TiePayload("", entrance)
}
