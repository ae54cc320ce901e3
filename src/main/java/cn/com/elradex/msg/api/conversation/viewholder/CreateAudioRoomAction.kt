/*
 * Callable used as a permission-granted handler; it navigates through the router to the audio room
 * creation screen.
 */
package cn.com.elradex.msg.api.conversation.viewholder

import app.router.config.Router
object CreateAudioRoomAction : (Array<String>) -> Unit {
    override fun invoke(permissions: Array<String>) {
        launchCreateAudioRoom(permissions)
    }
}

private fun launchCreateAudioRoom(it: Array<String>) {
    Router.build("/create_room/CreateAudioRoomFragment").navigate()
}
