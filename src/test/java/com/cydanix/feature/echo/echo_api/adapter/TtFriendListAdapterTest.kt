package com.cydanix.feature.echo.echo_api.adapter

import android.app.Application
import android.widget.FrameLayout
import com.cydanix.feature.common.bean.bean.TtFriendListItemBean
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// ImageLoader logs through xlog, whose native library the test's JVM can't load.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"])
class TtFriendListAdapterTest {

    /** An applying friend's row shows the age with the gender icon beside it. */
    @Test
    fun anApplyingFriendsRowShowsTheGenderIconByTheAge() {
        val adapter = TtFriendListAdapter()
        adapter.updateItems(listOf(TtFriendListItemBean().apply {
            isApplying = true; user_info = TtFriendListItemBean.UserInfo().apply { sex = 0; age_str = "20岁" }
        }), true)
        val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(row, 0)
        assertNotNull(row.binding.stateTextViewThird.compoundDrawablesRelative[0])
    }
}
