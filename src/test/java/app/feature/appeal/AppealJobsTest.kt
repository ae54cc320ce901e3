/*
 * Drives AppealApi through StandIn under Robolectric: a signed-in member files an appeal as a
 * multipart form, and the appeal status read back moves from 0 to 1.
 */
package app.feature.appeal

import android.app.Application
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppealJobsTest {

    /** A filed appeal is recorded: the appeal status the ban dialog reads turns to "in review". */
    @Test
    fun aFiledAppealIsInReview() = StandIn.run {
        StandIn.signIn("1001", "token")
        val api = StandIn.api(AppealApi::class.java)
        // The later check depends on this member starting at status 0, with no appeal filed yet.
        assertEquals(0, api.getAppealStatus().data()!!.appealStatus)
        // The filing's own response is not checked; only the status read after it is.
        api.addAppeal(arrayListOf(MultipartBody.Part.createFormData("content", "误封了"))).execute()
        assertEquals(1, api.getAppealStatus().data()!!.appealStatus)
    }
}
