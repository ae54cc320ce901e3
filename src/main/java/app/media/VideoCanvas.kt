/*
 * Data class pairing an optional Android View with render mode 1, uid and channel id by default.
 */
package app.media

data class VideoCanvas(
    var view: android.view.View? = null,
    var renderMode: Int = 1,
    var uid: Int = 0,
    var channelId : String? = null) {

    companion object
}
