/*
 * Callback reporting the new video width and height when they change.
 */
package video.listener

interface VideoSizeListener {

    fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int)
}
