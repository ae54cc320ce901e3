/*
 * Checks that MemberMineViewModel.loadMemberFromLocal publishes the member saved in AuthSession's
 * store through memberData. The main looper is idled before the value is read, so that any update
 * posted to the main thread has been delivered.
 */
package com.cydanix.member.api.viewmodel

import android.app.Application
import android.os.Looper
import app.common3.AppGlobals
import app.session.AuthSession
import com.cydanix.core.common.data.member.Member
import com.cydanix.start.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MemberMineViewModelTest {

    @Test
    fun mineTabShowsTheLocallySavedMemberFirst() {
        AppGlobals.initialize(RuntimeEnvironment.getApplication())
        AuthSession.store.saveMember(Member().apply { nickname = "Ann"; id = "7" })
        val model = MemberMineViewModel()
        model.loadMemberFromLocal()
        // Without this idle, a value posted to memberData would still be queued and the assertion
        // would read null.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ann", model.memberData.value?.nickname)
    }
}
