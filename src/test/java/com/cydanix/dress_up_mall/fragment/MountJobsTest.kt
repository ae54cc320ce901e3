package com.cydanix.dress_up_mall.fragment

import android.app.Application
import android.widget.TextView
import com.cydanix.start.ShadowMMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mount tab that the dress-up mall shows (with its mount switch on) and the one of "my dress-up". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.core.log.loglib.service.xlog"],
    qualifiers = "w360dp-h800dp")
class MountJobsTest {

    private val server = DressUpScreens.startServer()

    @After
    fun tearDown() = DressUpScreens.stop(server)

    /** A mount bought on its row of the mall says so and is then among the member's own mounts. */
    @Test
    fun aBoughtMountIsTheMembersOwn() {
        val mall = DressUpScreens.show(SyviNexMountFragment.newInstance(0))
        DressUpScreens.rowOf(mall, 0).itemView.findViewById<TextView>(R.id.actionButton).performClick()
        assertEquals(listOf("购买成功"), DressUpScreens.outcomeToasts("购买成功", "购买失败"))
        val mine = DressUpScreens.show(SyviNexMountFragment.newInstance(1))
        assertEquals("星光跑车", DressUpScreens.rowOf(mine, 0).itemView.findViewById<TextView>(R.id.mountName).text)
    }
}
