package app.time

/**
 * The clock that room, countdown and message times are read from (epoch milliseconds). Nothing in
 * the app hands it a server time, so it reads the device clock.
 */
object ServerClock {

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun now(): Long = currentTimeMillis()

    @JvmStatic
    fun nowMillis(): Long = currentTimeMillis()

    @JvmStatic
    fun serverTimeMillis(): Long = currentTimeMillis()

    @JvmStatic
    fun currentTime(): Long = currentTimeMillis()

    @JvmStatic
    fun serverTime(): Long = currentTimeMillis()

    @JvmStatic
    fun getCurrentTime(): Long = currentTimeMillis()
}
