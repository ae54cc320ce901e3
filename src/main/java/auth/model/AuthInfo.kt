/*
 * Bus event holding a uid, an auth id and a from string.
 */
package auth.model

import app.event.bus.BaseEvent

class AuthInfo(
    val uid: String,
    val authId: String,
    val from: String
) : BaseEvent()
