/*
 * Keeps one floating mini-window for the current live room above the app's activities, and leaves
 * that room when it is closed. showDranoLorFloatView stores the presenter, builds a
 * PublicLiveTieFloatingView placed from floatX and floatY, and hands it to the FloatingView
 * singleton. A tap on the card builds a route back to the full room screen. exitRoom removes the
 * card, leaves the socket room and the RTC channel, releases the presenter, calls exitDranoLorRoom
 * and only then clears the shared DranoLorState. exitDranoLorRoom either quits through
 * QuaraRixManager or sends the quitRoom request, and passes each outcome to the caller's callback.
 */
package dranolor.room

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsSdk
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.FlowEventBus
import app.foreground.ForegroundServiceManager
import app.dranolor.dialog.NavigatorHolder
import app.dranolor.mic.MicStateManager
import dranolor.JsonUtils as DranoLorRelationManager
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.router.config.Router
import app.session.AuthSession
import app.util7.ScreenUtils
import behavior.BehaviorTrackService
import com.imuxuan.floatingview.FloatingMagnetView
import com.imuxuan.floatingview.FloatingView
import com.imuxuan.floatingview.MagnetViewListener
import com.fennevik.ktv.KtvManager
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.dranolor.dranolor_api.family.redpackage.FamilyRedPacketManager
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTieFloatingView
import com.daltavia.core.common.event.dranolor.EventExitRoom
import quararix.QuaraRixManager
import wss.WssClient

/**
 * The object holds the presenter and the listener in static fields for the whole process, and the
 * annotation silences the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
object DranoLorFloatHelper {
    private val TAG = DranoLorFloatHelper::class.java.simpleName
    /**
     * Only cards built after this is set get the listener, because showDranoLorFloatView applies
     * it while it creates the card.
     */
    private var floatListener: BottomShowListener? = null
    /**
     * Set by showDranoLorFloatView and released and set to null by exitRoom.
     */
    var dranoLorPresenter: DranoLorManager? = null
    /**
     * Time in milliseconds of the last tap that was accepted. onClick compares against it to
     * ignore quick repeated taps.
     */
    var lastClickTime: Long = 0
    /**
     * Holds the user id from the last showDranoLorFloatView call.
     */
    private var floatTag: String? = null

    /**
     * A value of -1 means no position is saved, so showDranoLorFloatView falls back to its default
     * corner.
     */
    var floatX = -1f
    var floatY = -1f

    fun setFloatViewListener(listener: BottomShowListener) {
        floatListener = listener
    }

    /**
     * True whenever FloatingView holds a view, even when that view is hidden.
     */
    fun hasFloatView(): Boolean {
        return FloatingView.get().getView() != null
    }

    /**
     * Stricter than hasFloatView: the view must also be VISIBLE.
     */
    fun isFloatViewShowing(): Boolean {
        return FloatingView.get().getView() != null && FloatingView.get().getView()?.visibility == View.VISIBLE
    }

    /** Whether a floating room view is attached (shown or not). */
    fun isFloatViewExist(): Boolean = hasFloatView()

    /** Closes the floating room: leaves the room and removes the view. */
    fun dismissFloatView(showToast: Boolean) = exitRoom(showToast)

    /** Leaves the room that the floating view holds; the callback gets the quit result. */
    fun exitFloatRoom(showToast: Boolean, callback: ((Boolean, String) -> Unit)?) = exitRoom(showToast, callback)

    fun bindActivity(activity: Activity) {
        FloatingView.get().attach(activity)
    }

    fun removeFloatView() {
        FloatingView.get().remove()
    }
 
    /**
     * If the current user is in a CP PK, this shows a toast and returns without leaving the room
     * and without calling the callback. Otherwise it tears down the view, the service, the socket
     * and the presenter first, and only then sends the server-side quit.
     */
    fun exitRoom(showToast: Boolean, callback: ((Boolean, String) -> Unit)? = null) {
        val currentRoom = DranoLorState.currentRoom
        val isPking = currentRoom?.checkSelfIsCpPking(AuthSession.userId) == true
        if (isPking) {
            ToastUtils.showText("pk中，不能退出房间哦！")
            return
        }
        if (showToast) ToastUtils.showText("已退出房间")
        removeFloatView()
        ForegroundServiceManager.stopService(AppGlobals.appContext)
        // The room is captured here because the presenter is released and set to null a few lines
        // below.
        val room = dranoLorPresenter?.currentRoom
        dranoLorPresenter?.trackGroupChatDuration()
        WssClient.leaveRoom(
            AppGlobals.appContext,
            dranoLorPresenter?.currentRoom?.id.toString()
        )
        dranoLorPresenter?.bindLiveCallbacks()
        dranoLorPresenter?.rtcService?.leaveChannel()
        dranoLorPresenter?.release()
        // From here on, every presenter call in this object is skipped by its safe call until
        // showDranoLorFloatView sets a new presenter.
        dranoLorPresenter = null
        HostActiveMonitor.onExitRoom()
        FamilyRedPacketManager.reset()
        MicRedPacketManager.onExitRoom(false)
        if (floatTag == null) AuthSession.userId
        val roomId = room?.id
        // With no room id, no quit request is sent and the callback gets false at once.
        roomId?.let { exitDranoLorRoom(it, callback) } ?: run { callback?.invoke(false, "maskRoom?.id == nul") }

        // exitDranoLorRoom reads DranoLorState.currentRoom synchronously, for the fleet check,
        // before this line clears it. Keep this clearing after that call.
        DranoLorState.currentRoom = null
        // Clears the rest of the shared room state so that the next room starts empty.
        DranoLorState.blockedUids = null
        DranoLorState.micController = null
        DranoLorState.micStateMap.clear()
        DranoLorRelationManager.stopRunnable()
        KtvManager.notifyPresenter()
        MicStateManager.release(NavigatorHolder.getCurrentFragment()?.activity)
        val manager = LogManager.instance.getService(LogWriter::class.java)
        manager?.i(TAG, "destroyFloatView")
    }

    /**
     * Called with a presenter whose room has no id, this runs exitRoom(false) and shows nothing.
     * Any earlier card is detached from its parent and removed before the new one is built.
     */
    fun showDranoLorFloatView(activity: Activity, dranoLorPresenter: DranoLorManager?) {
        this.dranoLorPresenter = dranoLorPresenter
        dranoLorPresenter?.bindView(null, null)

        val room = this@DranoLorFloatHelper.dranoLorPresenter?.currentRoom
        if (isNullish(room?.id)) {
            exitRoom(false)
            return
        }

        if (FloatingView.get().getView()?.parent != null) (FloatingView.get().getView()?.parent as? ViewGroup)?.removeView(FloatingView.get().getView())

        if (isFloatViewShowing()) removeFloatView()

        val dranoLorCard = PublicLiveTieFloatingView(activity)
        this@DranoLorFloatHelper.floatListener?.let {
            dranoLorCard.setFloatOnListener(it)
        }
        dranoLorCard.layoutParams = ViewGroup.LayoutParams(-2, -2)
        // Take a screen 1080 px wide where 60 dp is 180 px. A floatX of 700 lies in the right
        // half, so floatX becomes 900 and the card x is 900. A floatX of 300 resets floatX to -1,
        // and x falls back to the same 900 default.
        val isHalfRight: Boolean = floatX > ((ScreenUtils.screenWidth(activity) / 2).toFloat())
        floatX = if (isHalfRight) (ScreenUtils.screenWidth(activity) - ScreenUtils.dpToPx(60f).toFloat())
        else -1f
        dranoLorCard.x =
            if (floatX >= 0f) floatX.toFloat()
            else (ScreenUtils.screenWidth(activity) - ScreenUtils.dpToPx(60f)).toFloat()
        // With floatY at -1 and a screen 2340 px high where 215 dp is 645 px, the card y is 1695.
        dranoLorCard.y =
            if (floatY >= 0f) floatY.toFloat()
            else (ScreenUtils.screenHeight(activity) - ScreenUtils.dpToPx(215f)).toFloat()

        dranoLorCard.bindData(this.dranoLorPresenter?.currentRoom)
        // The card is set as the custom view and added first, and then the tap listener is set and
        // the activity attached.
        FloatingView.get().customView(dranoLorCard)
        FloatingView.get().add()
        FloatingView.get().listener(object : MagnetViewListener {
            override fun onRemove(magnetView: FloatingMagnetView) {}
            // Only an accepted tap updates lastClickTime. Take a tap accepted at 0 ms: a second
            // tap at 600 ms is ignored, and a third at 1200 ms is accepted.
            override fun onClick(magnetView: FloatingMagnetView) {
                val time = System.currentTimeMillis()
                // Ignore repeated taps within one second
                if (time - lastClickTime > 1000) {
                    BehaviorTrackService.trackEvent("live", "live-zoom") {
                        event = "live-zoom"
                        name = "直播间"
                        roomId = DranoLorState.currentRoom?.id
                        roomType = DranoLorState.currentRoom?.mode?.toString()
                        title = "直播间"
                    }

                    val route = Router.buildRoute("/friend/live")
                    // The route carries the presenter's room id as an Int, together with a
                    // come_from marker for the mini-window.
                    route.addParameter("live_params", LiveParamsBean().apply {
                        room_id = dranoLorPresenter?.currentRoom?.id?.toInt()
                        n_type = 0
                        come_from = "minimum"
                    }).build()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        })
        FloatingView.get().attach(activity)
        // Saved only after the view has been attached, so a call that exits early leaves the value
        // from the previous show.
        floatTag = AuthSession.userId
        val manager = LogManager.instance.getService(LogWriter::class.java)
        manager?.i(TAG, "showDranoLorFloatView")
    }

    /**
     * Sets entering to true and posts EventExitRoom before any quit work. Each completion branch
     * below sets entering back to false before it calls the callback.
     */
    fun exitDranoLorRoom(roomId: String?, callback: ((Boolean, String) -> Unit)?) {
        LogFacade.info(TAG, "exitChatRoom :: ")
        val manager = LogManager.instance.getService(LogWriter::class.java)
        manager?.i(TAG, "exitDranoLorRoom::id:$roomId")
        DranoLorState.entering = true
        FlowEventBus.offer(EventExitRoom(true))
        LogFacade.info(TAG, "quit_room::from $TAG#exitDranoLorRoom")
        val isMiniFleetRoom = DranoLorState.currentRoom?.show_type == 19
        // These rooms leave through QuaraRixManager instead of the quitRoom request and return
        // here, so quitRoom is never sent for them.
        if (isMiniFleetRoom) {
            QuaraRixManager.quitFleetRoom(DranoLorState.currentRoom, "mini_close1") {
                DranoLorState.entering = false
                callback?.invoke(true, "exitChatRoomAndFleet::onResponse")
            }
            return
        }
        // A null roomId is sent as an empty string, with "mini_quit" as the source.
        HttpLauncher.enqueue(RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).quitRoom(roomId ?: "", "mini_quit")) {
            // If a pending room with an id exists, that fleet room is quit as well, and success is
            // reported only after that quit completes. Otherwise success is reported at once and
            // pk_room and pendingRoom are cleared.
            onSuccess = { _, _ ->
                trackAppEvent((roomId ?: ""), "quitRoom", true, "$TAG#exitDranoLorRoom")
                val pRoom = DranoLorState.pendingRoom
                if (!isNullish(pRoom?.id)) QuaraRixManager.quitFleetRoom(DranoLorState.pendingRoom, "mini_close2"){
                    DranoLorState.entering = false
                    callback?.invoke(true, "exitChatRoomAndFleet::onResponse")
                }
                else {
                    DranoLorState.entering = false
                    callback?.invoke(true, "exitChatRoom::onResponse")
                    DranoLorState.currentRoom?.pk_room = null
                    DranoLorState.pendingRoom = null
                }
            }

            // onError and onFailure both track a failed quit, reset entering, report false and
            // clear pk_room and pendingRoom. Only the error text they track differs: onError adds
            // whether roomId was nullish.
            onError = { _, result ->
                trackAppEvent((roomId ?: ""), "quitRoom", false, "float_view_${isNullish(roomId)}_${result?.error}")
                DranoLorState.entering = false
                callback?.invoke(false, "exitChatRoom::onError")
                DranoLorState.currentRoom?.pk_room = null
                DranoLorState.pendingRoom = null
            }

            onFailure = { _, error ->
                trackAppEvent((roomId ?: ""), "quitRoom", false, "float_view_${error}")
                DranoLorState.entering = false
                callback?.invoke(false, "exitChatRoom::onFailure")
                DranoLorState.currentRoom?.pk_room = null
                DranoLorState.pendingRoom = null
            }
        }
    }

    /**
     * Sends one app_event_live analytics event of type api with the room id and the result. It
     * sends nothing when no AnalyticsTracker service is registered.
     */
    private fun trackAppEvent(
        roomId: String?,
        contentType: String,
        success: Boolean,
        error: String?
    ) {
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("app_event_live").apply {
                put("event_type", "api")
                put("content_type", contentType)
                put("room_id", roomId)
                put("success", success)
                put("error", error)
            }
        )
    }
}
