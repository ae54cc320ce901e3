package com.daltavia.core.router.apt.modules

import android.app.Application
import androidx.databinding.DataBindingUtil
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.router.config.Router
import cn.com.elradex.member_detail.DetailFragment
import cn.com.elradex.member_detail.databinding.DetailFragmentBinding
import com.cydanix.start.ProgramStart
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MemberDetailModuleTest {

    /** The chat's member card opens the member's detail page with the member's id, as MemberDetailClickListener does. */
    @Test
    fun chatOpensMemberDetail() {
        val page = open("/detail/member_detail", "id" to "1024", "conversation" to true).page as DetailFragment
        Router.inject(page)
        assertEquals("1024", page.memberId)
        assertEquals(true, page.needSendEvent)
    }

    /** A member page whose load fails (the server can't be reached) shows the network-error screen, not "no data". */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aFailedLoadShowsTheNetworkError() = StandIn.run {
        StandIn.signIn("1001", "token")
        ProgramStart.networkUp() // the phone is online; only the server doesn't answer
        HttpDnsManager.config.server.serverUrl = "http://127.0.0.1:9/" // nothing answers there
        RetrofitProvider.resetData()
        val page = open("/detail/member_detail", "id" to "1005").also { PartRouteOpener.show(it) }.page!!
        val empty = DataBindingUtil.getBinding<DetailFragmentBinding>(page.requireView())!!.detailEmptyDataLl
        StandIn.until { empty.isShown }
        assertTrue(texts(empty).contains("网络异常"))
    }

    private fun texts(v: android.view.View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
