package com.cydanix.feature.echo.echo_api.ui.dialog

import android.app.Application
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class],
    instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
class StartMatchGameJobsTest {

    /** A game match that finds no room in time closes for the room lookup, and the match is cancelled on the server. */
    @Test
    fun aMatchThatTimesOutIsCancelled() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val matches = { server.requests().filter { it.path == "/live/v1/activity/game_player/match" } }
        // as the game list opens it when the match asks for the full-screen wait (its error 9999)
        PartRouteOpener.show(PartRouteOpener.record { NavigatorHolder.showDialog(StartMatchGameFullScreenDialog.newInstance(9, 0L)) })
        StandIn.untilTimePasses { server.requests().any { it.path == "/live/v1/rooms/recommend_game_room" } }
        StandIn.untilTimePasses { matches().any { it.fields["cancel"]?.asString == "1" } }
    }
}
