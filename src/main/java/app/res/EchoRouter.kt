/*
 * Handles routes for one feature module: each public handler reads typed values from a Route by
 * key with defaults, then either calls EchoApi through RetrofitProvider and reacts in startLaunch
 * callbacks, or shows a dialog through NavigatorHolder. initialize registers ImMessageManager and
 * release unregisters it, so the two are meant to be called as a pair. The object keeps a nullable
 * onMicRedPacketTip that only clearTip resets, and joinGameMatchWithScene records the last game
 * type and click time in CachedValues.
 */
package app.res

import android.content.Context
import android.os.Bundle
import app.api4.RetrofitProvider
import app.common.request.request as startLaunch
import com.cydanix.R
import app.common3.AppGlobals
import app.common3.CachedValues
import app.config8.MarketConfig
import app.dialog2.ShowInterval
import app.event.bus.EventBusProxy
import app.event.model.CountEvent
import app.event3.ImMessageManager
import app.dranolor.dialog.NavigatorHolder
import app.log6.LogFacade
import app.route2.Route
import app.router.config.Router
import app.jalverix.JalveRixManager
import com.cydanix.feature.echo.echo_api.bean.OnMicRedPacketTipBean
import com.cydanix.feature.echo.echo_api.ui.FamilyRoomListDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.NewUserFirstWithDrawToZFBDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.NewUserRedPacketDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OnMicRedPacketDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OpenSignDayListTipDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.OpenSignTipDialog
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
import echo.api.EchoApi

object EchoRouter {
    private val TAG = "EchoModule"

    /**
     * Public and mutable; clearTip is the only shown code that touches it, and it sets it back to
     * null.
     */
    var onMicRedPacketTip: OnMicRedPacketTipBean? = null

    @JvmStatic
    fun initialize(context: Context) {
        LogFacade.info(TAG, "initialize :: $context")
        ImMessageManager.register()
    }

    @JvmStatic
    fun release(context: Context) {
        ImMessageManager.unregister()
    }



    /**
     * Returns the same drawable for every route.
     */
    fun getEchoTab(route: Route): Int {
        return R.drawable.app3_echo_top_bg
    }

    fun joinGameMatch2(route: Route) {
        try {
            // Reads the key "gameTy", not "game_ty" as joinGameMatchWithScene does, and sends
            // sceneId 0 and an empty scene when the route lacks them.
            val gameTy = route.getInt("gameTy", 0)


            RetrofitProvider.instance.getInstanceForClass(EchoApi::class.java).joinGameMatch(
                gameTy, route.getLong("sceneId", 0), ""
            )
                .startLaunch {
                }
        } catch (e: Throwable) {
            // Any Throwable thrown while building or launching the request is printed and
            // swallowed. The empty startLaunch block sets no callbacks.
            e.printStackTrace()
        }

    }

    fun joinGameMatchWithScene(route: Route) {
        val gameTy = route.getInt("game_ty", 0)
        // A missing or null scene becomes an empty string before it is sent.
        val scene = route.getString("scene", null) ?: ""
        val clickTime = route.getLong("click_time", 0)
        // Cached before the request starts, so the values are stored even when the call then
        // fails.
        CachedValues.lastInt = gameTy
        CachedValues.lastLong = clickTime
        RetrofitProvider.instance.getInstanceForClass(EchoApi::class.java)
            .joinGameMatch(gameTy, 0, scene).startLaunch {
            // Builds the "/game/match/dialog" route with the response body under
            // "game_match_extras".
            onSuccess = { code, body ->
                Router.buildRoute("/game/match/dialog")
                    .addParameter("game_match_extras", body)
                    .build()
            }
            onError = { code, error ->
                if (error?.code == 9999) {
                    val dialog = StartMatchGameFullScreenDialog.newInstance(gameTy, clickTime)
                    NavigatorHolder.showDialog(dialog)
                }
            }
        }
    }

    fun openOnMicRedPacket(route: Route) {
        val m = MarketConfig.instance
        val packageName = AppGlobals.appContext.packageName
        // Returns at once when the app's package name equals the configured sdkConfig value. The
        // isNotSupported check comes after it.
        if (packageName == m.packageConfig.sdkConfig) return

        if (JalveRixManager.isNotSupported()) return

        NavigatorHolder.showDialog(OnMicRedPacketDialog(), interval = ShowInterval())
    }

    fun openNewUserRedPacket(route: Route) {
        val amount = route.getLong("amount", 0)
        val dialog = NewUserRedPacketDialog().apply { bindData(amount) }
        NavigatorHolder.showDialog(dialog, interval = ShowInterval())
    }


    fun clearTip() {
        onMicRedPacketTip = null
    }

    fun openFamilyRoomList(route: Route) {
        val familyId = route.getInt("family_id", 0)
        val showDialog = route.getBoolean("show_dialog", false)

        // A family_id of 0 skips the request. The list dialog is still shown, with a null
        // "room_list", if show_dialog is true.
        if (familyId == 0) {
            if (showDialog) {
                val manager = NavigatorHolder.fragmentManager
                // skip showing while the fragment manager reports this flag
                if (manager?.isStateSaved != true)
                    NavigatorHolder.showDialog(FamilyRoomListDialog().apply {
                        arguments = Bundle().apply {
                            putSerializable("room_list", null)
                        }
                    })
            }
            return
        }

        RetrofitProvider.instance.getInstanceForClass(EchoApi::class.java).getIntimateRoomList(0, 1, familyId).startLaunch {
            onSuccess = { code, it ->
                EventBusProxy.post(CountEvent(it?.list?.size ?: 0))
                if (showDialog) {
                    val manager = NavigatorHolder.fragmentManager
                    if (manager?.isStateSaved != true)
                        NavigatorHolder.showDialog(FamilyRoomListDialog().apply {
                            arguments = Bundle().apply {
                                // The as? cast stores null when the list does not implement
                                // Serializable.
                                putSerializable("room_list", it?.list as? java.io.Serializable)
                            }
                        })
                }
            }
        }
    }

    fun openSignDayList(route: Route) {
        // Unlike openSignTip, this handler checks isNotSupported and skips the package-name check.
        if (JalveRixManager.isNotSupported()) return

        RetrofitProvider.instance.getInstanceForClass(EchoApi::class.java).getSignMicActivityInfo().startLaunch {
            onSuccess = { code, it ->
                val dialog = OpenSignDayListTipDialog().apply { bindData(it) }
                NavigatorHolder.showDialog(dialog, interval = ShowInterval())
            }
        }
    }

    fun openSignTip(route: Route) {
        val m = MarketConfig.instance
        val packageName = AppGlobals.appContext.packageName
        if (packageName == m.packageConfig.sdkConfig) return

        NavigatorHolder.showDialog(OpenSignTipDialog(), interval = ShowInterval())
    }

    /**新用户提现*/
    fun openNewUserWithdraw(route: Route) {
        val m = MarketConfig.instance
        val packageName = AppGlobals.appContext.packageName
        // Checks the package name first and then isNotSupported; an amount missing from the route
        // is bound as 0.
        if (packageName == m.packageConfig.sdkConfig) return

        if (JalveRixManager.isNotSupported()) return

        val amount = route.getLong("amount", 0)
        val dialog = NewUserFirstWithDrawToZFBDialog().apply { bindData(amount) }
        NavigatorHolder.showDialog(dialog, interval = ShowInterval())
    }
}
