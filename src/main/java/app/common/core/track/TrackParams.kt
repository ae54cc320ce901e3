package app.common.core.track

/** The extra properties a tracked page view carries; by default none. */
object TrackParams {
    @JvmStatic
    fun defaultParams(): Map<String, Any?> = emptyMap()
}
