/*
 * Opens moment pages through the router or hosts them directly, then checks what each page puts on
 * screen. A @Before step starts an ApiServer from the assets' documents.json, points
 * HttpDnsManager's server URL at it, resets RetrofitProvider and initializes Router; an @After
 * step stops the server. show() hosts a page in a fresh FragmentActivity. The preview test
 * installs its own Navigator, so the page a route would navigate to is captured in a variable
 * instead of being shown.
 */
package com.daltavia.business.moment.ui.fragment

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api4.RetrofitProvider
import app.httpdns.HttpDnsManager
import app.router.config.Router
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import com.daltavia.business.moment.R
import com.daltavia.business.moment.ui.adapter.MomentPreviewFragmentAdapter
import com.daltavia.feature.moment.common.bean.MomentImage
import parameter.ParameterType
import com.cydanix.start.ShadowMMKV
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentCommentFragment
import com.daltavia.business.moment.ui.activity.MomentTopicsActivity
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import com.daltavia.feature.moment.common.bean.Moment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ApiServer
import java.nio.file.Paths

/** The moment pages built on the moment layouts, opened the way the app opens them; the server is its stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class MomentPagesTest {

    /**
     * Nullable so that stopServer can call stop() safely. If ApiServer.start throws, this stays
     * null, because JUnit builds a new instance for each test.
     */
    private var server: ApiServer? = null

    @Before
    fun startServer() {
        // A relative path, resolved against the working directory the tests run in.
        server = ApiServer.start(Paths.get("src/main/assets/server/documents.json"))
        // The URL is set before RetrofitProvider.resetData on the next line, and both happen
        // before any page is opened.
        HttpDnsManager.config.server.serverUrl = server!!.baseUrl()
        RetrofitProvider.resetData()
        Router.initialize(RuntimeEnvironment.getApplication(), null) // as the program's start does
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Adds the page to android.R.id.content of a newly set-up FragmentActivity. commitNow runs
     * synchronously, so the page's view and child fragments exist when this returns. It returns
     * the same page it was given.
     */
    private fun show(page: Fragment): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    /**
     * Every moment here has the id m1, which the assertions read back from the page that received
     * it.
     */
    private fun moment() = Moment().apply { moment_id = "m1" }

    /** The detail page (its data-binding layout) puts the moment's comments page under its title bar. */
    @Test
    fun detailPagesShowTheMomentsComments() {
        // The /moment/detail route gets the moment as its "moment" parameter. The !! fails the
        // test if the route yields no page.
        val member = show(open("/moment/detail", "moment" to moment()).page!!)
        // single() throws unless there is exactly one child fragment, so the detail page must have
        // added only the comments page.
        val comments = member.childFragmentManager.fragments.single() as MomentCommentFragment
        assertEquals("m1", comments.mMoment?.moment_id)
        // The guest route gets the same parameter but must host TouristMomentCommentFragment
        // instead.
        val guest = show(open("/tourist/moment/detail", "moment" to moment()).page!!)
        assertTrue(guest.childFragmentManager.fragments.single() is TouristMomentCommentFragment)
    }

    /** "More topics" starts the topics screen, which holds the topic list page. */
    @Test
    fun topicsScreenHoldsTheTopicList() {
        // setup() takes the activity through create, start and resume. Any fragment it adds on
        // creation is therefore attached before fragments is read.
        val activity = Robolectric.buildActivity(MomentTopicsActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.single()
        assertTrue(page is MomentTopicsFragment)
        assertNotNull(page.view)
    }

    /** The comment sheet's emoji tab inflates its data-binding layout. */
    @Test
    fun commentSheetEmojiTabShowsItsList() {
        // Hosted directly, without a route, because only the inflated view is checked.
        val page = show(DynamicCommentEmoJinFragment())
        assertNotNull(page.view)
    }

    /** A tapped picture opens the preview wrapper (/media/previewWrapperActivity), whose first page previews the moment. */
    @Test
    fun previewWrapperShowsTheMomentsPictures() {
        // One picture only, so the pager below must hold exactly one preview page.
        val moment = moment().apply { moment_images = arrayListOf(MomentImage("https://img.example/a.png")) }
        var page: Fragment? = null
        // Runs before the capturing Navigator is installed, so whatever this route opens is not
        // captured.
        open("/moment/recommend")
        // navigate() only stores the request's fragment in page; every other member does nothing
        // or returns null or false. Building the route below therefore yields the wrapper page
        // without showing it.
        NavigatorHolder.install(object : Navigator {
            override val fragmentManager: FragmentManager? get() = null
            override fun navigate(builder: NavigationRequest) { page = builder.fragment }
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = null
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) {}
        })
        // build() must reach the installed Navigator. img_position 0 picks the first picture,
        // which is the only one in moment_images.
        Router.buildRoute("/media/previewWrapperActivity") // as BaseMomentFragment.onImageDetail builds it
            .addParameter("moment", moment, ParameterType.SERIALIZABLE)
            .addParameter("img_position", 0)
            .addParameter("come_from", "page_member_detail")
            .build()
        // page is still null here unless the route reached the capturing navigate().
        val wrapper = show(page!!)
        val pager = wrapper.requireView().findViewById<ViewPager>(R.id.preview_view_pager)!!
        // The adapter's fragments must be exactly one MomentPreviewFragment, one for the single
        // picture.
        val preview = (pager.adapter as MomentPreviewFragmentAdapter).fragments.single() as MomentPreviewFragment
        // The preview's moment is read only after Router.inject has run on it.
        Router.inject(preview)
        assertEquals("m1", preview.moment?.moment_id)
    }
}
