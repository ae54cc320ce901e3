package dranolor.room

import android.app.Application
import app.common3.AppGlobals
import app.dranolor.callback.DranoLorRoomView
import app.dranolor.state.DranoLorState
import app.files.AppContext
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.wss.service.WssService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.config.StorageConfig
import wss.WssClient
import app.httpdns.HttpDnsManager
import server.ApiServer
import java.nio.file.Paths
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
// a sandbox of its own ("wss" instrumented too), so no socket service of another test is bound here
@Config(application = Application::class, instrumentedPackages = ["wss", "dranolor.room"])
class DranoLorManagerSocketTest {

    /** The room screen handed to its manager: the socket joins the room and keeps its id; leaving the room clears it. */
    @Test
    fun theRoomScreenJoinsTheRoomsSocketAndReleaseClearsItsId() {
        val app = RuntimeEnvironment.getApplication()
        AppGlobals.initialize(app)
        AppContext.init(app, StorageConfig())
        AppGlobals.setForeground(true)
        DranoLorState.currentRoom = DranoLorRoom().apply { id = "5" }
        val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DranoLorRoomView::class.java)) { _, _, _ -> null } as DranoLorRoomView
        val manager = DranoLorManager(app)
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        HttpDnsManager.config.server.serverUrl = server.baseUrl() // the room asks the server stand-in for its heart task
        try {
            manager.bindView(screen, null)
            val join = shadowOf(app).nextStartedService
            assertEquals(WssService::class.java.name, join.component?.className)
            assertEquals("join_room", join.getStringExtra("action"))
            assertEquals("5", join.getStringExtra("room_Name"))
            assertEquals("5", WssClient.config.params.room_id)
            manager.release()
            assertEquals(null, WssClient.config.params.room_id)
        } finally {
            server.stop()
            DranoLorState.currentRoom = null
            AppGlobals.setForeground(false)
        }
    }
}
