/*
 * Maps each integer key to the server-clock time of its latest recordTime call until removeTime
 * drops it.
 */
package dranolor.room

import clock.ServerClock

object ReceivedTimeCache {
    private val receivedTimes = hashMapOf<Int, Long>()

    fun recordTime(receivedTime: Int) {
        receivedTimes[receivedTime] = ServerClock.now()
    }

    fun removeTime(receivedTime: Int) {
        receivedTimes.remove(receivedTime)
    }
}
