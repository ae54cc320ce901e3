/*
 * Checks the description line of the member card. A MsgMemberInfoView is built without an
 * attribute set, and setData fills it from a Member.
 */
package cn.com.elradex.msg.api.view

import android.app.Application
import android.widget.TextView
import cn.com.elradex.member.bean.Member
import cn.com.elradex.msg.api.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class MsgMemberInfoViewTest {

    /** The card shows the member it is given: their age and constellation. */
    @Test
    fun theCardShowsTheMembersAgeAndConstellation() {
        val view = MsgMemberInfoView(RuntimeEnvironment.getApplication(), null)
        view.setData(Member().apply { sex = 1; age = 23; constellation = "白羊座" })
        // For sex 1, age 23 and 白羊座, the expected text is 她23岁，白羊座: the pronoun 她 for that sex,
        // then the age with 岁, a full-width comma and the constellation.
        assertEquals("她23岁，白羊座", view.findViewById<TextView>(R.id.msg_member_desc)?.text.toString())
    }
}
