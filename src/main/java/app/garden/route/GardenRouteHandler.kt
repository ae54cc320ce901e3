/*
 * Holds the garden module's route callbacks, linking router calls to GardenGameView,
 * JalveRixManager, GardenGameDataRepository, FlowEventBus and SoundEffectPlayer. Each callback
 * receives a Route, but only createView reads anything from it.
 */
package app.garden.route

import android.content.Context
import android.view.View
import app.common.request.launchHttp
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.event.bus.FlowEventBus
import app.garden.ui2.SoundEffectPlayer
import app.route2.Route
import app.router.config.Router
import app.jalverix.GardenGameDataRepository
import app.jalverix.JalveRixManager
import com.velneto.game.mining.view.GardenGameView
import garden.event.GameState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope

/**
 * 路由处理器：庭院游戏模块的路由回调
 */
object GardenRouteHandler {

    fun createView(route: Route): View {
        // The route must carry a Context under "context", because the unchecked cast throws if
        // that value is missing or has another type.
        val context = route.getValue("context") as Context
        return GardenGameView(context)
    }

    fun isMinimized(route: Route): Boolean {
        // The route is ignored; only JalveRixManager decides the result.
        return JalveRixManager.isNotSupported()
    }
    
    /**
     * Reads the grade from the repository's cached garden info and ignores the route.
     */
    fun currentGrade2(route: Route): Int {
        return GardenGameDataRepository.getGardenInfo().currentGrade()
    }
    
    /** 跳转推荐房间*/
    fun jumpRoom(route: Route) {
        // The safe cast gives null unless the router returns an Int, and a non-null room id means
        // the user is already in a room.
        val roomId = Router.navigate2("/get/room_id2") as? Int
        if (roomId != null) { //在房间里，就最小化
            val minimized = Router.navigate2("/friend/live/minimize") as? Boolean
            // A result of false or null from the minimize route shows the "already in room" toast.
            if (minimized != true) {
                ToastUtils.showText("已在房间")
            }
        } else {
            MainScope().launchHttp {
            }
        }
        
    }

    
    /** 播放收益领取音效 */
    fun playClaimSound(requireRoute: Route) {
        // GlobalScope keeps playback going after the caller is gone; the player is kept for 2 s (+1 s).
        SoundEffectPlayer.playAsset(
            GlobalScope,
            context = AppGlobals.appContext,
            assetFileName = "mining_game_claim.mp3",
            seconds = 2
        )
    }

    fun openGameTab(route: Route) {
        // Posts Loading on the event bus, so whatever collects GameState reacts to the tab
        // opening.
        FlowEventBus.offer(GameState.Loading)
    }

    fun setFloatingEnabled(route: Route){
        // Always passes true, whatever the route contains.
        JalveRixManager.setShowing(true)
    }

}
