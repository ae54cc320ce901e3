package com.cydanix.dranolor.dranolor_api

import android.app.Application
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.router.config.Router
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
class CreatePublicLiveFragmentTest {

    /** One scene whose one category has one sub tag group of two options; the room's create is refused. */
    private val data = """{"state": {}, "routes": {}, "procedures": {}, "defaults": {
        "GET /v1/room_intimate/scene_tags": {"scene_list": [{"tag_type_id": 7, "name": "游戏"}]},
        "GET /v1/room_intimate/fill_card": [{"tag_id": 1, "tag_name": "王者", "selected": true, "mode": 20,
            "sub_tags": [{"show_name": "段位", "multi_num": 1, "tags": [{"id": 11, "name": "青铜"}, {"id": 12, "name": "王者"}]}]}]}}"""

    @Test
    fun aFailedCreateKeepsEveryOptionOfTheCategoryForTheNextPick() {
        // The server reads the temp file, whose defaults answer the two GET paths the page loads;
        // the create POST has no default.
        val server = ApiServer.start(Files.createTempDirectory("create-live").resolve("data.json").also { Files.writeString(it, data) })
        // The global URL is saved here and put back in finally, so later tests in the same JVM see
        // the original.
        val savedUrl = HttpDnsManager.config.server.serverUrl
        HttpDnsManager.config.server.serverUrl = server.baseUrl()
        RetrofitProvider.resetData()
        try {
            Router.initialize(RuntimeEnvironment.getApplication(), null)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val page = CreatePublicLiveFragment()
            // commitNow attaches the fragment at once, so requireView below already has a view.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val scenes = page.requireView().findViewById<RecyclerView>(R.id.rv_first_category)
            val subTags = page.requireView().findViewById<ViewGroup>(R.id.ll_sub_ext)
            // Counts the items in the first sub tag group's list; the data's only group holds tags
            // 11 and 12, hence 2.
            fun options() = subTags.getChildAt(0).findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount
            until { scenes.childCount == 1 }
            scenes.getChildAt(0).performClick()
            until { subTags.childCount == 1 }
            assertEquals(2, options())
            page.requireView().findViewById<EditText>(R.id.et_room_name).setText("夜聊")
            page.requireView().findViewById<android.view.View>(R.id.btn_create_room).performClick()
            // Waits up to 10_000 for the create request and returns its parsed body.
            val sent = server.lastRequest("POST /v1/room_intimate/create", 10_000)
            // Of the two options shown, the request's first sub tag group carries just one.
            assertEquals(1, sent.fields.getAsJsonObject("card_info").getAsJsonArray("sub_tags")[0].asJsonObject.getAsJsonArray("tags").size())
            scenes.getChildAt(0).performClick() // the same scene again, its categories as cached
            until { subTags.childCount == 1 }
            // After the create, the scene's categories still give both options, so the sent pick
            // did not trim the list.
            assertEquals(2, options())
        } finally {
            server.stop()
            HttpDnsManager.config.server.serverUrl = savedUrl
            RetrofitProvider.resetData()
        }
    }
}
