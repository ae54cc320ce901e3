package com.cydanix.start

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.router.config.Router
import app.storage2.StorageManager
import com.cydanix.core.common.data.live.LiveParamsBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import proto.WssProto
import retrofit2.Call
import server.ApiServer
import java.io.DataInputStream
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import java.nio.file.Paths
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's API pointed at a fresh server stand-in (its data file), signed in as a member of the
 * data file: the user id and login token where login saves them, and the token the API sends.
 */
object StandIn {

    fun <T> run(block: (ApiServer) -> T): T {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        val savedUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        try {
            return block(server)
        } finally {
            signIn(null, null)
            server.stop()
            HttpDnsManager.config.server.serverUrl = savedUrl
            RetrofitProvider.resetData()
        }
    }

    /** Signs in as the member (null: signs out); the API's next request carries its token. */
    fun signIn(uid: String?, token: String?) {
        // the app's stores, as its start opens them (a test's Application doesn't start the app)
        StorageManager.initialize(RuntimeEnvironment.getApplication())
        val store = StorageManager.defaultStorage
        if (uid == null || token == null) {
            store.remove("pre_local_user_id")
            store.remove("pre_local_user_token")
        } else {
            store.putString("pre_local_user_id", uid)
            store.putString("pre_local_user_token", token)
            store.putString("mi_api_token_$uid", token)
        }
        RetrofitProvider.resetData()
    }

    fun <T> api(type: Class<T>): T = RetrofitProvider.getInstanceForClass(type)

    /** The data of the call's answer (the app's envelope). */
    fun <T> Call<out com.daltavia.core.common.api.ResponseBaseBean<T>?>.data(): T? = execute().body()?.data

    fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** [until], with the main looper's clock moved on [step] a turn, as a phone's moves (the app's delays and animations end on it). */
    fun untilTimePasses(step: java.time.Duration = java.time.Duration.ofMillis(100), done: () -> Boolean) =
        until { shadowOf(Looper.getMainLooper()).idleFor(step); done() }

    /** A finger's tap on the view's middle, where it lies in its window (it must lie there, with a size). */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("in the window, with a size", view.isShown && view.width > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }

    /** Enters the room as the rooms tab's row enters it: the room's route with its live params. */
    fun enterRoom(id: Int?, roomType: Int? = 1) = Router.buildRoute("/friend/live").addParameter("live_params",
        LiveParamsBean().apply { room_id = id; n_type = 1; room_type = roomType; enter_type = "cydanix_tab_list" }).build()

    /** A member's own request over HTTP with its token (a form or JSON body: a POST; none: a GET), which the stand-in takes: its answer. */
    fun ApiServer.request(token: String, path: String, body: String? = null) = (URL(baseUrl() + path).openConnection() as HttpURLConnection).run {
        setRequestProperty("Authorization", token)
        body?.let {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Content-Type", if (it.startsWith("{")) "application/json; charset=utf-8" else "application/x-www-form-urlencoded")
            outputStream.write(it.toByteArray())
        }
        com.google.gson.JsonParser.parseString(inputStream.reader().readText()).asJsonObject.also { assertEquals(0, it["code"].asInt) }
    }

    /** A member's socket connection to the stand-in, as the app's socket opens it (its MemberId header): the JSON of each message pushed to it. */
    fun ApiServer.memberSocket(member: String): List<String> {
        val pushed = CopyOnWriteArrayList<String>()
        val other = Socket("localhost", java.net.URI(socket().url()).port)
        other.getOutputStream().write(("GET / HTTP/1.1\r\nHost: localhost\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Key: ${Base64.getEncoder().encodeToString(ByteArray(16))}\r\nSec-WebSocket-Version: 13\r\n" +
            "MemberId: $member\r\n\r\n").toByteArray())
        val input = DataInputStream(other.getInputStream())
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.read().toChar())
        Thread {
            runCatching {
                while (true) {
                    input.read()
                    val length = (input.read() and 0x7F).let { if (it == 126) input.readUnsignedShort().toLong() else if (it == 127) input.readLong() else it.toLong() }
                    val payload = ByteArray(length.toInt()).also { input.readFully(it) }
                    pushed += String(WssProto.WssMessage.parseFrom(payload).sendMsg.body.data, Charsets.UTF_8)
                }
            }
        }.apply { isDaemon = true }.start()
        return pushed
    }
}
