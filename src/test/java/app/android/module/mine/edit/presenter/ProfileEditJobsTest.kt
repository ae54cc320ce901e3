package app.android.module.mine.edit.presenter

import android.app.Application
import app.android.module.mine.edit.repository.SchoolRepository
import app.api.room.DranoLorApi
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileEditJobsTest {

    /** The edit page's save (its presenter) changes the member's info that the profile reads. */
    @Test
    fun aSavedNicknameShowsInTheMembersInfo() = StandIn.run {
        StandIn.signIn("1001", "token")
        val saved = mutableListOf<Boolean>()
        SchoolRepository().updateInfo(hashMapOf("nickname" to "夏天", "height" to 165)) { success, _ -> saved += success }
        StandIn.until { saved.isNotEmpty() }
        val member = StandIn.api(DranoLorApi::class.java).getMemberInfo("1001", "").data()!!
        assertEquals("夏天" to 165, member.nickname to member.height)
    }
}
