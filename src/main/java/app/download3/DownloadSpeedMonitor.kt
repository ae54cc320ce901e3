/*
 * Tracks download throughput per thread id and derives a shared speed estimate that writers use
 * for throttling. recordSample stores up to 20 write sizes per id in a SpeedSample, whose speed is
 * known only once the 20th size arrives. getSpeed prefers a cached shared average, computed once
 * at least minSampleCount ids have samples and all of them report a speed, and otherwise falls
 * back to the caller's own sample. The public entry points are synchronized on this object.
 */
package app.download3

import app.storage2.StorageManager
import java.io.File
import java.util.regex.Pattern

object DownloadSpeedMonitor {
    var limitEnabled = false
    var clampEnabled = true
    var cachedSpeed = 0
    private var cpuCoreCount = 0
    var speedFactor = 0.5F
    var minSampleCount = 5
    val samples = linkedMapOf<Long, SpeedSample>()

    private fun isCpuDir(pathname: File): Boolean {
        return Pattern.matches("cpu[0-9]+", pathname.name)
    }

    /**
     * The raw count is what gets persisted, while the value kept in memory is floored at 4, so a
     * stored 2 still returns 4.
     */
    @Synchronized
    fun getCpuCoreCount(): Int {
        if (cpuCoreCount > 0) {
            return cpuCoreCount
        }

        val cacheCoreCount = StorageManager.notClearStorage.getInt("cpu_core_num", 0)

        if (cacheCoreCount > 0) {
            cpuCoreCount = cacheCoreCount.coerceAtLeast(4)
            return cpuCoreCount
        }

        // Count the cpuN entries of the system; fall back to 4 on failure.
        val coreCount = try {
            // If listFiles returns null, .size throws, and the catch then yields 4.
            File("/sys/devices/system/cpu/").listFiles { pathname: File ->
                isCpuDir(pathname)
            }.size
        } catch (e: Exception) {
            e.printStackTrace()
            4
        }

        StorageManager.notClearStorage.putInt("cpu_core_num", coreCount)
        cpuCoreCount = coreCount.coerceAtLeast(4)
        return cpuCoreCount
    }

    @Synchronized
    fun recordSample(size: Int, id: Long) {
        val sample = samples[id]

        if (sample == null) {
            val newSample = SpeedSample()
            newSample.startTime = System.currentTimeMillis()
            newSample.sizes.add(size)
            samples[id] = newSample
        } else {
            // Sizes stop growing at 20, which is the count at which SpeedSample.getSpeed starts
            // reporting a value.
            if (sample.getSampleCount() < 20) {
                sample.addSize(size)
            }
        }
    }

    @Synchronized
    fun getSpeed(id: Long): Int {
        // Once an average is cached, it is returned for every id; with clampEnabled, 350000
        // becomes 200000.
        if (cachedSpeed > 0) {
            if (clampEnabled) {
                return cachedSpeed.coerceAtMost(200 * 1000)
            }
            return cachedSpeed
        }
        if (samples.isNotEmpty()) {
            if (samples.keys.size >= minSampleCount) {
                val speed = averageSpeed(samples.keys)
                cachedSpeed = speed
                if (speed > 0) {
                    return speed
                }
            }
        }
        val sample = samples[id]
        if (sample != null) {
            return sample.getSpeed()
        }
        return 0
    }

    fun averageSpeed(threadIds: MutableSet<Long>): Int {
        var speed = 0
        var count = 0

        for (threadId in threadIds) {
            val sample = samples[threadId]
            val sampleSpeed = sample?.getSpeed() ?: 0

            // One id without 20 sizes makes the whole average 0, so no positive value gets cached;
            // otherwise speeds of 100000, 200000 and 300000 average to 200000.
            if (sampleSpeed == 0) {
                return 0
            }

            speed += sampleSpeed
            ++count
        }

        if (count > 0) {
            return speed / count
        }

        return 0
    }

    class SpeedSample {
        var startTime: Long = 0
        val sizes = mutableListOf<Int>()
        private var cachedSpeed = 0

        // Bytes per second since startTime, known once 20 sizes have been recorded.
        fun getSpeed(): Int {
            if (cachedSpeed > 0) {
                return cachedSpeed
            }
            if (getSampleCount() < 20) {
                return 0
            }
            // Example: 20 sizes summing 2000000 bytes over 4000 ms give 500000 bytes per second,
            // which is then reused by later calls.
            val seconds = (System.currentTimeMillis() - startTime) / 1000.0F
            cachedSpeed = (sizes.sum() / seconds).toInt()
            return cachedSpeed
        }

        fun getSampleCount(): Int {
            return sizes.size
        }

        fun addSize(size: Int) {
            sizes.add(size)
        }
    }
}
