package lib.live.pub.pair.request

import android.content.Context
import app.permission.PermissionModule
import com.elradex.live.pub.bean.RequestPairMeetBean

/**
 * Asks for the permissions a 1v1 pair meet needs (microphone, and the camera for video) and
 * reports whether the meet may start. [callType] and [source] name the request for the caller's
 * records; the last request is kept in [lastRequest].
 */
class PairMeetRequester(val callType: String = "", val source: String = "") {

    var lastRequest: RequestPairMeetBean? = null
        private set

    fun request(
        context: Context,
        permissions: Array<String>,
        bean: RequestPairMeetBean,
        callback: (Boolean) -> Unit
    ) {
        lastRequest = bean
        PermissionModule.getManager().requestPermission(context, permissions) {
            onGranted { callback(true) }
            onDenied { callback(false) }
        }
    }
}
