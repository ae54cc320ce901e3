/*
 * Remembers when each member last spoke, using the monotonic clock, so callers can ask whether
 * someone spoke within a given window. Recording a batch also notifies registered listeners, and
 * one lock guards both the map and the listener list.
 */
package dranolor.room

import android.os.SystemClock

object SpeakerCache {
    @Volatile
    private var speakerInfoMap = HashMap<String, SpeakerInfoWrapper>()
    private val lock = Any()
    private val listeners = mutableListOf<SpeakerListener>()

    fun getRecentSpeaker(memberId: String, durationRange: Long): SpeakerInfoWrapper? {
        val currentTime = SystemClock.elapsedRealtime() // 单调时钟
        synchronized(lock) {
            // Example: spoken at 10000 ms and queried at 12500 with a range of 2000 gives 2500 >
            // 2000, so null. A null speakAtTime counts as 0.
            return speakerInfoMap[memberId].let { info ->
                if (info == null || (currentTime - (info.speakAtTime ?: 0L) > durationRange))
                    null
                else
                    info
            }
        }

    }

    fun recordSpeakers(speakers: ArrayList<String>) {
        synchronized(lock) {
            val currentTime = SystemClock.elapsedRealtime()
            speakers.forEach {
                val info = SpeakerInfoWrapper(it, currentTime)
                // A repeated id keeps only the newest timestamp.
                speakerInfoMap[it] = info
            }
            // Listeners run in registration order while the lock is held.
            listeners.forEach {
                it.onSpeakersUpdated(speakers)
            }
        }
    }

    fun addListener(l: SpeakerListener) {
        synchronized(lock) {
            listeners.add(l)
        }
    }

    fun removeListener(l: SpeakerListener) {
        synchronized(lock) {
            listeners.remove(l)
        }
    }

    data class SpeakerInfoWrapper(var speakerId: String? = null, var speakAtTime: Long? = 0)

    interface SpeakerListener {
        fun onSpeakersUpdated(speakers: ArrayList<String>)
    }
}
