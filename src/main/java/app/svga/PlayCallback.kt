/*
 * A playback listener, called at start, at each frame with its index, and at end.
 */
package app.svga

interface PlayCallback {

    fun onStart()
    fun onProgress(frame: Int)
    fun onEnd()

}
