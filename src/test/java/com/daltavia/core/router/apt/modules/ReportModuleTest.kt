/*
 * Checks the report and appeal routes, then runs a whole report against the server that
 * StandIn.run hands in. The report page is opened and shown in an activity, a reason is tapped,
 * and a picture is picked through the page's menu dialog and a returned picker result. Submitting
 * must then post a report whose single image lies under the server's uploads. A second navigator
 * is installed after showing, so the page's dialogs appear in the activity and its close is
 * recorded.
 */
package com.daltavia.core.router.apt.modules

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.feature.report.R
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.cydanix.feature.appeal.AppealFragment
import com.cydanix.feature.report.ReportCenterFragment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class ReportModuleTest {

    @Test
    fun reportCenterOpensWithTheReportedMember() {
        val page = open("/feedback/report_center", "member_id" to "u7").page
        assertTrue(page is ReportCenterFragment)
        assertEquals("u7", page!!.arguments!!.getString("member_id"))
    }

    @Test
    fun appealOpens() {
        assertTrue(open("/appeal/main").page is AppealFragment)
    }

    /** A report with a reason and a picture picked through the page's photo grid (选择照片, then the phone's picker) is kept with the picture, and the page closes. */
    @Test
    @Config(shadows = [ShadowMMKV::class, ShadowRetrofitPlatform::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decode as on a phone
    fun aReportWithAPictureIsKept() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // 1002 is the target_id that the final report request must carry.
        val opened = open("/feedback/report_center", "member_id" to "1002")
        val activity = PartRouteOpener.show(opened).get()
        var closed = false
        // This replaces the recording navigator that record installed. showDialog now really shows
        // the menu under the tag "menu", which the lookup below finds, and popBack sets closed,
        // which the last wait checks.
        NavigatorHolder.install(object : Navigator { // shows the dialogs the page asks for, as the app's container does
            override val fragmentManager: FragmentManager? get() = activity.supportFragmentManager
            override fun navigate(builder: NavigationRequest) {}
            override fun popBack() { closed = true }
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = opened.page
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) =
                dialog.showNow(activity.supportFragmentManager, "menu")
        })
        val page = opened.page!!.requireView()
        // Lays the tree out at 1080 x 2400 px. A RecyclerView creates its child rows only during
        // layout, so each wait below lays out again before counting children.
        fun laidOut() = page.rootView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2400)
        }
        val reasons = page.findViewById<RecyclerView>(R.id.scrollContainer)
        StandIn.until { laidOut(); reasons.childCount > 0 }
        reasons.getChildAt(0).findViewById<View>(R.id.itemBackground).performClick() // 色情低俗
        val pictures = page.findViewById<RecyclerView>(R.id.imageList)
        // Before any pick there is one cell. The wait after the picker result expects two: the
        // picture, then the add slot.
        StandIn.until { laidOut(); pictures.childCount == 1 }
        pictures.getChildAt(0).findViewById<View>(R.id.icon).performClick()
        // This is a depth-first search for a TextView whose text matches exactly. It returns the
        // first match in child order or null, and the !! below turns null into a failure.
        fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
        find((activity.supportFragmentManager.findFragmentByTag("menu") as DialogFragment).requireView(), "选择照片")!!.performClick()
        // Runs the click's posted work, so the started activity exists before
        // nextStartedActivityForResult reads it.
        shadowOf(Looper.getMainLooper()).idle()
        // Writes a real 40 x 40 PNG, so NATIVE graphics mode decodes it as a file from the phone.
        val picture = File.createTempFile("evidence", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Returns RESULT_OK to the exact intent the page started, carrying the file's uri as the
        // one clip item.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(picture)) })
        StandIn.until { laidOut(); pictures.childCount == 2 } // the picture, then the add slot
        page.findViewById<View>(R.id.fifthOptionText).performClick()
        val report = server.lastRequest("POST /members/v1/reports/member", 10_000)
        assertEquals("1002", report?.query?.get("target_id"))
        // single() fails unless exactly one image was sent. Its url must start with the server's
        // uploads path, so the picture was uploaded before the report was posted.
        assertTrue(report!!.fields.getAsJsonArray("images").single().asString.startsWith(server.baseUrl() + "uploads/"))
        // The page closes through the navigator's popBack, seen here as the closed flag.
        StandIn.until { closed }
    }
}
