package app.heartbeat

object FlagHolder {
    /**
     * Starts false and is a plain shared field.
     */
    var enabled: Boolean = false
}
