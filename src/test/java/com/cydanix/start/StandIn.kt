package com.cydanix.start

import android.os.Looper
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.storage2.StorageManager
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import server.ApiServer
import java.nio.file.Paths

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
}
