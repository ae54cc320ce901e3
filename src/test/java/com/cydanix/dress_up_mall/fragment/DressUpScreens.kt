package com.cydanix.dress_up_mall.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener
import com.google.gson.Gson
import converter.gson.GsonConverterFactory as ApiConverterFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.ApiServer
import syvinex.api.MemberAssetApi
import java.nio.file.Paths

/** The dress-up screens' tests' own code: the server stand-in, the routes, the list rows and the toasts. */
object DressUpScreens {

    private val shown = mutableListOf<ActivityController<FragmentActivity>>()
    private var appServerUrl = ""

    /**
     * Starts the app's server stand-in with its data file, signed in as its member 1001, and points
     * the app at it. The dress-up service gets the provider's converters and the app's own client, and
     * hands results to the main thread as Retrofit does on a phone (under Robolectric it would use
     * OkHttp's thread, where the screens may not touch their views).
     */
    fun startServer(): ApiServer {
        val server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        appServerUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        StandIn.signIn("1001", "token")
        val main = Handler(Looper.getMainLooper())
        val service = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(ApiConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(RetrofitProvider.getOkHttpClient()).callbackExecutor { main.post(it) }
            .build().create(MemberAssetApi::class.java)
        @Suppress("UNCHECKED_CAST")
        val services = RetrofitProvider::class.java.getDeclaredField("services").apply { isAccessible = true }
            .get(RetrofitProvider) as MutableMap<String, Any>
        services[MemberAssetApi::class.java.name + HttpDnsManager.config.defaultClientType.name] = service
        return server
    }

    /** Closes the screens (they leave the event bus) and the stand-in, and puts the app's server back. */
    fun stop(server: ApiServer) {
        // the answers still on their way reach the screens before they close, not the next test
        val client = RetrofitProvider.getOkHttpClient()
        idleUntil { client.dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        shown.forEach { it.destroy() }
        shown.clear()
        StandIn.signIn(null, null)
        server.stop()
        HttpDnsManager.config.server.serverUrl = appServerUrl
        RetrofitProvider.resetData()
    }

    fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Shows [page] in an activity, as the app's container does (the app's router set up, as its start does). */
    fun <F : Fragment> show(page: F): F = page.also {
        app.router.config.Router.initialize(RuntimeEnvironment.getApplication(), null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { c -> shown += c }.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /** Opens [route] as the app does, shows its page, and returns its loaded tab of type [T]. */
    inline fun <reified T : Fragment> openTab(route: String): T {
        val page = show(PartRouteOpener.open(route).page!!)
        idleUntil { page.childFragmentManager.fragments.any { it is T && it.view != null } }
        return page.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The view holder of row [row] of the fragment's list, once the list has loaded it. */
    fun rowOf(fragment: Fragment, row: Int): RecyclerView.ViewHolder {
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(fragment.requireView())!!
        idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        return list.findViewHolderForAdapterPosition(row)!!
    }

    /** The texts of the toasts shown so far (the app's toast draws its text in its own TextView). */
    fun toastTexts(): List<String> =
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { (it.view as TextView).text.toString() }

    /** Waits for the screen's outcome toast (one of [outcomes]) and returns the outcome toasts shown. */
    fun outcomeToasts(vararg outcomes: String): List<String> {
        idleUntil { toastTexts().any { it in outcomes } }
        return toastTexts().filter { it in outcomes }
    }
}
