package app.util6

import java.util.UUID

/**
 * Makes 32-hex-digit random UUIDs; uuid keeps one for the object's lifetime.
 */
object UuidUtils {

    val uuid = generateUuid()

    fun generateUuid(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

}
