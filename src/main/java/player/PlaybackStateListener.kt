/*
 * Callback for a player starting, pausing or being released.
 */
package player

interface PlaybackStateListener {
    fun onStart()
    fun onPause()
    fun onRelease()
}
