package cn.com.elradex.msg.api.conversation

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import app.base.module.msg.core.conversation.presenter.ConversationListPresenter
import app.main.modules.msg.api.conversation.contract.IConversationView
import app.main.modules.msg.api.conversation.presenter.ConversationPresenter
import app.httpdns.HttpDnsManager
import cn.com.elradex.msg.api.R
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener
import com.google.gson.Gson
import converter.gson.GsonConverterFactory as ApiConverterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.ApiServer
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
// The log behind ImageLoader loads a native library: instrumenting its package makes that load a no-op.
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class TabConversationListFragmentTest {

    /** The message tab's list (/msg/conversation_list) shows the member's conversations from the server: who, the last message and its time. */
    @Test
    fun theListShowsTheMembersConversations() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val row = firstRow(server)
        assertEquals("阿远", row.findViewById<TextView>(R.id.msg_tv_nickname).text.toString())
        assertEquals("晚上好", row.findViewById<TextView>(R.id.msg_tv_preview).text.toString())
        // the last message's time as the code reads it (milliseconds): not a day of 1970
        assertFalse(row.findViewById<TextView>(R.id.msg_tv_time).text.startsWith("1970"))
    }

    /** A text the member sends in the chat shows in the list as its words. */
    @Test
    fun aSentTextShowsAsItsWords() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        val chat = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IConversationView::class.java)) { _, _, _ -> null } as IConversationView
        ConversationPresenter(chat).sendTextMsg("701", "1002", "明天见", null, 0, null)
        assertTrue(server.awaitRequest("POST /chats/v1/send_msg", 5_000))
        assertEquals("明天见", firstRow(server).findViewById<TextView>(R.id.msg_tv_preview).text.toString())
    }

    /** The list's first row, as the list shows it from the server. */
    private fun firstRow(server: ApiServer): View {
        // the list's answers come on the main thread, as Retrofit hands them on a phone (under Robolectric: OkHttp's thread)
        val main = Handler(Looper.getMainLooper())
        val api = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(ApiConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(RetrofitProvider.getOkHttpClient()).callbackExecutor { main.post(it) }
            .build().create(ConversationListPresenter.Api::class.java)
        @Suppress("UNCHECKED_CAST")
        (RetrofitProvider::class.java.getDeclaredField("services").apply { isAccessible = true }.get(RetrofitProvider)
            as MutableMap<String, Any>)[ConversationListPresenter.Api::class.java.name + HttpDnsManager.config.defaultClientType.name] = api

        val opened = PartRouteOpener.open("/msg/conversation_list")
        PartRouteOpener.show(opened)
        val list = opened.page!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.until { list.adapter?.itemCount == 1 }
        // a layout pass, as the next frame would give it, makes the list's rows
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(0)
    }
}
