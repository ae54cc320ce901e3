package lib.live.pub.pair.request

import android.content.Context
import app.permission.PermissionModule
import app.router.config.Router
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

    /** Asks as [request] does and, once granted, opens the 1v1 match room in the bean's mode. */
    fun launch(context: Context, permissions: Array<String>, bean: RequestPairMeetBean) {
        request(context, permissions, bean) { granted ->
            if (granted) {
                val route = Router.build("/live/1v1_match_room")
                route.withParam("mode", bean.mode)
                route.withParam("target_id", bean.targetId)
                route.withParam("source", bean.source)
                route.navigate()
            }
        }
    }
}
