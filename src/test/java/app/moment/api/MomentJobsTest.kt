/*
 * Drives the moment feature under Robolectric. Every test runs inside StandIn.run and signs a
 * member in first. It then either calls the moment APIs directly or opens pages through
 * PartRouteOpener and works them as a user would, with clicks, touch events and activity results.
 * The block passed to StandIn.until is the condition each step waits for, checked against the
 * screen or against the requests the server recorded. UI checks on isShown and sizes need a
 * laid-out tree, so most polls measure and lay out the root at 1080×2400 themselves. The two tests
 * that only call the APIs add no shadows.
 */
package app.moment.api

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.Navigator
import app.dranolor.dialog.NavigatorHolder
import org.robolectric.Shadows.shadowOf
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.ShadowRetrofitPlatform
import com.cydanix.start.StandIn
import com.cydanix.start.StandIn.data
import com.daltavia.core.router.apt.modules.PartRouteOpener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import api.MomentApi as MomentReadApi

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MomentJobsTest {

    /** The states page lists the states the stand-in answers: the header and its two states, each with its name and a size. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun statesPageListsTheStates() = StandIn.run {
        StandIn.signIn("1001", "token")
        // open builds the page for the route and show hosts it in an activity. page is nullable,
        // hence the !! below.
        val opened = PartRouteOpener.open("/moment/publish_status")
        PartRouteOpener.show(opened)
        val list = opened.page!!.requireView().findViewById<RecyclerView>(com.daltavia.business.moment.R.id.recyclerViewId)
        // Each poll lays out the tree again until the list has bound three rows.
        StandIn.until { // laid out as the next frame lays it out
            list.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            list.rootView.layout(0, 0, 1080, 2400)
            list.childCount == 3
        }
        // Every row must be shown with a nonzero size. Its name comes from whichever of the two
        // name views the row holds, so the header row and the state rows are read alike.
        // firstNotNullOf throws if a row has neither.
        val names = (0 until 3).map { list.getChildAt(it) }.map { row ->
            assertTrue(row.isShown && row.width > 0 && row.height > 0)
            listOf(com.daltavia.business.moment.R.id.status_top_name, com.daltavia.business.moment.R.id.status_item_name)
                .firstNotNullOf { row.findViewById<TextView>(it) }.text.toString()
        }
        // The order is the header's name, then the two states as the list shows them.
        assertEquals(listOf("心情", "开心", "想出去玩"), names)
    }

    /** 琳琳 (1003) publishes 开心 on the states page; her friend 小夏's moments tab, swiped to 密友, shows it in the state strip. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aFriendsPublishedStateShowsInTheStrip() = StandIn.run { server ->
        fun lay(root: View) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
        }
        // Collects the text of every TextView under v, depth-first. It returns an empty list for a
        // view that is neither a TextView nor a ViewGroup.
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        // Publishing is done as member 1003; the strip is read later as member 1001.
        StandIn.signIn("1003", "token-1003")
        val opened = PartRouteOpener.open("/moment/publish_status")
        PartRouteOpener.show(opened)
        val states = opened.page!!.requireView().findViewById<RecyclerView>(com.daltavia.business.moment.R.id.recyclerViewId)
        StandIn.until { lay(states.rootView); states.childCount == 3 }
        // Child 0 is the header, so child 1 is the first state.
        states.getChildAt(1).performClick() // 开心
        (opened.page as com.daltavia.business.moment.publish.ui.publish.PublicStatusMomentFragment).mBinding!!.titleText.performClick()
        // The title click above sends the publish POST, and the chosen state goes out as state_id
        // 11 in its query. The !! fails the test if no such request was recorded.
        assertEquals("11", server.lastRequest("POST /moment/v1/moments", 10_000)!!.query["state_id"])
        // its answer is taken on her phone (it saves her member) before the member changes
        StandIn.until { ShadowToast.getLatestToast()?.view?.let { "状态发布成功" in texts(it) } == true || ShadowToast.getTextOfLatestToast() == "状态发布成功" }
        app.session.AuthSession.clearSession() // the member the states page kept: now 小夏 on her own phone
        // Signing 1001 in after the session is cleared makes the tab below load that member's view
        // of the moments.
        StandIn.signIn("1001", "token")
        // The tab is built directly, not through a route, and shown with no extra value.
        val tab = com.daltavia.business.moment.ui.fragment.TabMomentFragment()
        PartRouteOpener.show(PartRouteOpener.Opened(tab, null))
        com.daltavia.business.moment.databinding.MomentTabFragmentBinding.bind(tab.requireView()).mainViewPager.currentItem = 1 // the swipe to 密友
        val root = tab.requireView().rootView
        // The strip is looked up again on every poll, because it may not exist until the second
        // pager page has been built and laid out.
        StandIn.until {
            lay(root)
            val strip = root.findViewById<RecyclerView>(com.daltavia.business.moment.R.id.rv_friend_states)
            strip != null && strip.isShown && (0 until strip.childCount).any { "开心" in texts(strip.getChildAt(it)) }
        }
    }

    /** A picture handed to the publish page (as the camera hands its photo) shows as a thumbnail with a size. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun publishPageShowsThePickedPicture() = StandIn.run {
        StandIn.signIn("1001", "token")
        // A real 40×40 PNG on disk, so the page can decode it as it would decode a camera photo.
        val photo = File.createTempFile("pick", ".png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picture's path is passed as the route's "photography_picture" value.
        val opened = PartRouteOpener.open("/moment/publish", "photography_picture" to photo.absolutePath)
        PartRouteOpener.show(opened)
        val view = opened.page!!.requireView()
        // The thumbnail counts as shown once it is visible with a nonzero width and height.
        StandIn.until {
            val picture = view.findViewById<ImageView>(com.daltavia.business.moment.R.id.selected_image_picture)
            picture != null && picture.isShown && picture.width > 0 && picture.height > 0
        }
    }

    /** Two pictures picked through the publish page's album picker (图片, then the phone's picker) show as thumbnails. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun picturesPickedThroughTheAlbumPickerShowOnThePublishPage() = StandIn.run {
        StandIn.signIn("1001", "token")
        val opened = PartRouteOpener.open("/moment/publish")
        // show(...).get() yields the hosting activity, whose fragment manager the navigator below
        // uses.
        val activity = PartRouteOpener.show(opened).get()
        // Only fragmentManager, getCurrentFragment and showDialog do anything; the other members
        // are no-ops, and containsFragment is always false. showNow attaches the dialog at once
        // under the tag "menu", so the lookup by tag below finds it.
        NavigatorHolder.install(object : Navigator { // shows the dialogs the page asks for, as the app's container does
            override val fragmentManager: FragmentManager? get() = activity.supportFragmentManager
            override fun navigate(builder: NavigationRequest) {}
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = opened.page
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) =
                dialog.showNow(activity.supportFragmentManager, "menu")
        })
        val view = opened.page!!.requireView()
        // The gallery icon makes the page ask the installed navigator to show its menu dialog.
        view.findViewById<View>(com.daltavia.business.moment.publish.R.id.galleryIconId).performClick()
        // Returns the first view, depth-first, that is a TextView with exactly this text, or null.
        fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }
        find((activity.supportFragmentManager.findFragmentByTag("menu") as DialogFragment).requireView(), "图片")!!.performClick()
        // Idling runs the work the tap posted, so the picker's start is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The intent the page started for a result; the answer below is matched to it.
        val picking = shadowOf(activity).nextStartedActivityForResult
        val pictures = (0 until 2).map { n -> File.createTempFile("album$n", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } } }
        // Both files travel in the ClipData, as a multi-select picker returns them: the first
        // through newRawUri with an empty label, the second added as an item.
        val picked = Intent().apply {
            clipData = ClipData.newRawUri("", Uri.fromFile(pictures[0])).apply { addItem(ClipData.Item(Uri.fromFile(pictures[1]))) }
        }
        // Delivers RESULT_OK with the two URIs to the request the page made.
        shadowOf(activity).receiveResult(picking.intent, Activity.RESULT_OK, picked)
        // Each poll lays out again and counts thumbnails that are shown and have a size. The wait
        // ends only when exactly two count.
        StandIn.until {
            view.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            view.rootView.layout(0, 0, 1080, 2400)
            val shown = mutableListOf<View>()
            collect(view, com.daltavia.business.moment.R.id.selected_image_picture, shown)
            shown.count { it.isShown && it.width > 0 && it.height > 0 } == 2
        }
    }

    /** The album picker closed without a picture leaves no hidden step on the publish page for the next back press. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aCancelledAlbumPickerLeavesNoStepBehind() = StandIn.run {
        StandIn.signIn("1001", "token")
        val opened = PartRouteOpener.open("/moment/publish")
        val activity = PartRouteOpener.show(opened).get()
        // The same navigator as in the album test, so the menu dialog can be found under the tag
        // "menu".
        NavigatorHolder.install(object : Navigator {
            override val fragmentManager: FragmentManager? get() = activity.supportFragmentManager
            override fun navigate(builder: NavigationRequest) {}
            override fun popBack() {}
            override fun popBackStack(tag: String) {}
            override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {}
            override fun containsFragment(fragmentManager: FragmentManager?, fragment: Class<out Fragment>) = false
            override fun getCurrentFragment(): Fragment? = opened.page
            override fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager?, showFlags: Int, interval: ShowInterval?) =
                dialog.showNow(activity.supportFragmentManager, "menu")
        })
        val page = opened.page!!
        page.requireView().findViewById<View>(com.daltavia.business.moment.publish.R.id.galleryIconId).performClick()
        val menu = (activity.supportFragmentManager.findFragmentByTag("menu") as DialogFragment).requireView()
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "图片") v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(menu)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the 图片 tap the page holds one entry on its child back stack while the picker is
        // open.
        assertEquals(1, page.childFragmentManager.backStackEntryCount)
        // The picker answers RESULT_CANCELED with no data, to the same request the page started.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // The wait ends only once that entry is gone, so none is left for the next back press.
        StandIn.until { page.childFragmentManager.backStackEntryCount == 0 }
    }

    /**
     * Appends to into every view under v, v included, that has this id, in pre-order.
     */
    private fun collect(v: View, id: Int, into: MutableList<View>) {
        if (v.id == id) into += v
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { collect(g.getChildAt(it), id, into) } }
    }

    /** A published moment heads the feed; a comment on it and a like show in the reads that follow. */
    @Test
    fun publishCommentAndLikeShowInTheFeed() = StandIn.run {
        StandIn.signIn("1001", "token")
        // StandIn.api gives a client for the interface named. MomentApi is this package's
        // publishing API, MomentReadApi the imported read API.
        val publish = StandIn.api(MomentApi::class.java)
        val read = StandIn.api(MomentReadApi::class.java)
        // Every optional field is sent empty or 0. The !! fails the test if data() yields null.
        val moment = publish.publishMoment(content = "第一条动态", optionalAttrs = "", memberIds = null, location = "",
            provinceName = "", momentTagId = 0, longitude = "", latitude = "", category = "", subjectId = "",
            locationDetail = "", visibleMemberIds = arrayListOf(), materialSource = "", labelIds = "").data()!!
        // The recommend feed read right after publishing must have the new moment first.
        val feed = read.getMomentList("recommend", null, "").data()!!.moment_list!!
        assertEquals("第一条动态", feed.first().content)
        assertEquals("小夏", feed.first().member.nickname)

        read.postComment(moment.moment_id, "0", "", 1, 0L, "写得好", 0, "").data() // a comment on the moment itself: parent "0"
        // This read gives a Retrofit Response inside an Observable, so the payload is taken with
        // blockingFirst and body() rather than data().
        val comments = read.getCommentList(moment.moment_id, "", "", 0).blockingFirst().body()!!.data!!.comments!!
        assertEquals(listOf("写得好"), comments.map { it.content })

        read.likeMoment(moment.moment_id, "like", "").data()
        val liked = read.getMomentById(moment.moment_id).data()!!
        // Counts of exactly 1 show the comment and the like both reached this moment once.
        assertEquals(1, liked.like_count)
        assertEquals(1, liked.comment_count)
        assertTrue(liked.is_like)
    }

    /** A moment published with pictures (the publish page's "images[imageN]" parts) shows them when read back. */
    @Test
    fun publishedPicturesShowInTheMoment() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // Both parts reuse one three-byte body, the bytes of the text "png".
        val picture = "png".toByteArray().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The parts are named images[image0] and images[image1], the names the publish page uses.
        val parts = arrayListOf<MultipartBody.Part?>(MultipartBody.Part.createFormData("images[image0]", "a.png", picture),
            MultipartBody.Part.createFormData("images[image1]", "b.png", picture))
        // The parts list is the eighth argument; the other fields are empty.
        val moment = StandIn.api(MomentApi::class.java).publishMomentWithMedia("两张图", "", null, "", 0, "", "", parts,
            "", "", "", "", "", "", arrayListOf(), "", "").data()!!
        val urls = StandIn.api(MomentReadApi::class.java).getMomentById(moment.moment_id).data()!!.moment_images!!.map { it.url!! }
        assertEquals(2, urls.size)
        // Each stored URL must lie under the server's base URL in uploads/ and keep the .png
        // ending.
        assertTrue(urls.all { it.startsWith(server.baseUrl() + "uploads/") && it.endsWith(".png") })
    }
    /** The feed's card menu on another member's moment: 删除 takes it out of the member's feed, read again. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theFeedsMenuTakesAMomentOutOfTheFeed() = StandIn.run {
        StandIn.signIn("1001", "token")
        val root = PartRouteOpener.open("/moment/recommend").also { PartRouteOpener.show(it) }.page!!.requireView().rootView
        // Joins the texts of all TextViews under v with "|", so one contains() check covers a
        // whole card.
        fun text(v: View): String = if (v is TextView) v.text.toString() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("|") { text(g.getChildAt(it)) } } ?: ""
        // Returns the first moreIcon that is shown, depth-first, or null.
        fun more(v: View): View? = if (v.id == com.daltavia.business.moment.R.id.moreIcon && v.isShown) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { more(g.getChildAt(it)) } }
        // Returns a RecyclerView's first child whose text holds the post. A RecyclerView without
        // such a child, or any other group, is searched through its children.
        fun card(v: View): View? = (v as? RecyclerView)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text(it).contains("周末一起去爬山吗？") } }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { card(g.getChildAt(it)) } }
        // Each poll lays out again until the card is bound and its menu icon is shown.
        StandIn.until {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
            card(root)?.let { more(it) } != null
        }
        more(card(root)!!)!!.performClick()
        // The tap opens a PopupWindow; its content is taken from the last popup the application
        // recorded.
        val menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // The popup's content is measured by hand: exactly 400 wide and at most 800 tall, so its
        // rows get sizes.
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        menu.layout(0, 0, 400, 800)
        fun item(v: View): View? = if (v is TextView && v.text.toString() == "删除") v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { item(g.getChildAt(it)) } }
        var row = item(menu)!!
        // Climbing stops at the first view with a click listener, or at the top when the parent is
        // no longer a View.
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View // the menu row that takes the tap
        row.performClick()
        val read = StandIn.api(MomentReadApi::class.java)
        // The feed is read again on each poll until moment 501 is gone from it.
        StandIn.until { read.getMomentList("recommend", null, "").data()!!.moment_list!!.none { it.moment_id == "501" } }
    }
    /**
     * 山顶的风景's feed card shows its three pictures with a size; a tap on the card opens its detail with the pictures,
     * and a comment written on the detail's input page is listed when the card is tapped again.
     */
    @Test // a phone's screen, so the feed's frames lay the card out where the test taps it
    @Config(qualifiers = "w1080dp-h2400dp", shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aCommentIsListedWhenTheMomentIsOpenedAgain() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // v followed by all its descendants, in pre-order.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        fun lay(root: View) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
        }
        // Counts imageView views that are shown, have a size and hold a BitmapDrawable, that is,
        // pictures already loaded.
        fun pictures(v: View) = all(v).count { it.id == com.daltavia.business.moment.R.id.imageView && it.isShown && it.width > 0 && it.height > 0
            && (it as ImageView).drawable is android.graphics.drawable.BitmapDrawable } // the pictures the stand-in serves
        // the feed in the app's page container, as the home hosts it: a card's tap opens the detail in its place, the back key closes it
        val host = org.robolectric.Robolectric.buildActivity(com.daltavia.core.navigation.container.NavHostActivity::class.java).setup().get()
        host.setNavRoot(android.R.id.content)
        // The page is only built by the route here; the host's navigator shows it as the entry
        // point.
        val feedPage = PartRouteOpener.open("/moment/recommend").page!!
        // Installed before the entry point is set, so navigation the page asks for goes to this
        // host.
        NavigatorHolder.install(host.getNavigator())
        host.getNavigator().setEntryPoint(feedPage, false, "")
        val root = host.window.decorView
        // The fragment currently in the content container: the feed, or the detail that replaced
        // it.
        fun shownPage() = host.supportFragmentManager.findFragmentById(android.R.id.content)
        // The first MomentCardView holding a TextView with exactly this title.
        fun card() = all(root).firstOrNull { it is com.daltavia.business.moment.view.MomentCardView && all(it).any { t -> t is TextView && t.text.toString() == "山顶的风景" } }
        // Waits for the feed and a card with three loaded pictures, then taps the centre of the
        // title. It then waits for a different page with a view and returns that page's view once
        // it shows three pictures.
        fun openDetail(): View {
            StandIn.until { lay(root); shownPage() === feedPage && card()?.let { pictures(it) } == 3 }
            val text = all(card()!!).first { it is TextView && it.text.toString() == "山顶的风景" }
            // The tap point is the text's window position plus half its size. For example, at (40,
            // 900) with size 200×50 the tap lands at (140, 925).
            val at = IntArray(2).also { text.getLocationInWindow(it) }
            // DOWN and UP share one time, a tap with no hold, sent through the root as the window
            // would send it.
            val time = android.os.SystemClock.uptimeMillis()
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, at[0] + text.width / 2f, at[1] + text.height / 2f, 0))
            }
            // A single tap that waits to rule out a double tap is confirmed only after the
            // double-tap timeout. Advancing 1 ms past it releases that tap.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getDoubleTapTimeout() + 1L))
            StandIn.until { shownPage() !== feedPage && shownPage()?.view != null }
            val detail = shownPage()!!.requireView()
            StandIn.until { lay(root); pictures(detail) == 3 }
            return detail
        }
        val detail = openDetail()
        // Tapping the input line makes the router start the comment input page as an activity.
        detail.findViewById<View>(com.daltavia.business.moment.R.id.input_theme_text).performClick()
        // the input page, which the app's router starts from the context it was first given (under Robolectric, the
        // application of the test that first set the router up): that application's instrumentation records the start
        val routerContext = org.robolectric.util.ReflectionHelpers.getField<android.content.ContextWrapper>(app.router.config.RouterCore.defaultConsumer, "context")
        val thread = org.robolectric.util.ReflectionHelpers.getField<Any>(routerContext.baseContext, "mMainThread")
        val input = org.robolectric.util.ReflectionHelpers.callInstanceMethod<android.content.Intent>(org.robolectric.shadow.api.Shadow.extract(
            org.robolectric.util.ReflectionHelpers.callInstanceMethod<android.app.Instrumentation>(thread, "getInstrumentation")), "getNextStartedActivity")
        @Suppress("UNCHECKED_CAST")
        val page = org.robolectric.Robolectric.buildActivity(Class.forName(input.component!!.className) as Class<Activity>, input).setup().get()
        page.findViewById<android.widget.EditText>(com.daltavia.business.moment.R.id.comment_input_edit_text).setText("风景真好")
        page.findViewById<View>(com.daltavia.business.moment.R.id.comment_input_button).performClick()
        // A POST to moment 505's comment path shows the comment was sent.
        StandIn.until { server.lastRequest("POST /moment/v1/moment/505/comment", 0) != null }
        host.onBackPressedDispatcher.onBackPressed() // back to the feed
        // Opening again waits for the feed to be back and the card reloaded before tapping.
        val again = openDetail()
        // The comment must show in the reopened detail as a visible TextView.
        StandIn.until { all(again).any { it is TextView && it.isShown && it.text.toString() == "风景真好" } }
    }

    /** A web page's calls: web_enter_momentPage with a moment's JSON opens that moment's detail, web_enter_joinMoment opens the publisher with the page's picture. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun aWebPagesMomentCallsOpenTheMomentAndThePublisher() = StandIn.run {
        StandIn.signIn("1001", "token")
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val host = org.robolectric.Robolectric.buildActivity(com.daltavia.core.navigation.container.NavHostActivity::class.java).setup().get()
        host.setNavRoot(android.R.id.content)
        // The web page is hosted as the navigator's entry point, so the pages it opens replace it
        // in the container.
        val web = PartRouteOpener.open("/webview", "url" to "https://h5.example.test/moment").page!!
        NavigatorHolder.install(host.getNavigator())
        host.getNavigator().setEntryPoint(web, false, "")
        val root = host.window.decorView
        fun shown() = host.supportFragmentManager.findFragmentById(android.R.id.content)
        fun lay() {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2400)
        }
        // The wait ends once the web page is shown and its WebView exists in the tree.
        StandIn.until { shown() === web && all(root).any { it is android.webkit.WebView } }
        // the page's script object, as the web page reaches it
        val page = shadowOf(all(root).first { it is android.webkit.WebView } as android.webkit.WebView).getJavascriptInterface("android") as app.filepicker.WebAppInterface
        // The script object registered as "android" is called directly with a moment's JSON. Its
        // content is the text the detail must show.
        page.web_enter_momentPage("""{"moment_id":"505","id":"505","type":"image","content":"山顶的风景","member_id":"1002","member":{"id":"1002","nickname":"阿远"}}""")
        // The wait ends when a MomentDetailFragment is in the container, showing that content.
        StandIn.until { lay(); shown() is com.daltavia.business.moment.ui.fragment.MomentDetailFragment
            && all(shown()!!.requireView()).any { it is TextView && it.isShown && it.text.toString() == "山顶的风景" } }
        val photo = File.createTempFile("h5pick", ".png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picture's file path is passed as the page's script would pass it.
        page.web_enter_joinMoment(photo.absolutePath)
        // The wait ends when the publisher is shown with the picture as a sized thumbnail.
        StandIn.until { lay(); shown() is com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment
            && all(shown()!!.requireView()).any { it.id == com.daltavia.business.moment.R.id.selected_image_picture && it.isShown && it.width > 0 && it.height > 0 } }
    }

    /** The states page shown again (its view made anew, as on return from the back stack) lists the header and its two states once. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun statesPageShownAgainListsTheStatesOnce() = StandIn.run {
        StandIn.signIn("1001", "token")
        val opened = PartRouteOpener.open("/moment/publish_status")
        val manager = PartRouteOpener.show(opened).get().supportFragmentManager
        val page = opened.page!!
        // Looked up on every call, because re-attaching the page gives it a new view.
        fun list() = page.requireView().findViewById<RecyclerView>(com.daltavia.business.moment.R.id.recyclerViewId)
        // Three items, the header and two states, before the view is rebuilt.
        StandIn.until { list().adapter?.itemCount == 3 }
        // commitNow applies at once. Detaching destroys the page's view and attaching creates a
        // new one, as a return from the back stack does.
        manager.beginTransaction().detach(page).commitNow()
        manager.beginTransaction().attach(page).commitNow()
        // The loading view hidden marks the end of the rebuilt view's load.
        StandIn.until { !page.requireView().findViewById<View>(com.daltavia.business.moment.R.id.loadingViewId).isShown }
        // Still exactly 3, so a second load did not add rows to the first.
        assertEquals(3, list().adapter?.itemCount)
    }

    /** With an empty like-emoji list in the app's config, the recommend feed still shows its cards, whose moments carry no emoji. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun theFeedShowsItsCardsWhenTheConfigHasNoLikeEmoji() = StandIn.run {
        StandIn.signIn("1001", "token")
        var configured: com.cydanix.feature.config.bean.AppConfiguration? = null
        // refresh answers through a callback; the poll below waits for it.
        app.config6.ConfigManager.moduleConfigHolder.refresh { configured = it } // the start's config
        StandIn.until { configured != null }
        // The list is emptied on the config object itself, which the feed is then shown with.
        val config = configured!!.apply { moment_like_emoji = emptyList() }
        // The finally block sets the field back to null even when the poll fails.
        try {
            val root = PartRouteOpener.open("/moment/recommend").also { PartRouteOpener.show(it) }.page!!.requireView().rootView
            fun text(v: View): String = if (v is TextView) v.text.toString() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("|") { text(g.getChildAt(it)) } } ?: ""
            StandIn.until {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 2400)
                // The card's post text in the laid-out tree shows the feed still bound its cards.
                text(root).contains("周末一起去爬山吗？")
            }
        } finally {
            config.moment_like_emoji = null
        }
    }

    /** Two quick taps on the comment input's send button, before the server answers, post the comment once. */
    @Test
    @Config(shadows = [ShadowRetrofitPlatform::class, ShadowMMKV::class], instrumentedPackages = ["retrofit2", "com.core.log.loglib.service.xlog"])
    fun twoQuickTapsOnSendPostTheCommentOnce() = StandIn.run { server ->
        StandIn.signIn("1001", "token")
        // A plain FragmentActivity hosts the input view alone, with no page around it.
        val page = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val input = com.daltavia.business.moment.view.input.MomentInputTextView(page).also { page.setContentView(it) }
        // Sets the input to comment on moment 505 itself.
        input.setView("505", com.daltavia.business.moment.view.input.MomentInputTextView.CommentMode.COMMENT_TO_MOMENT)
        input.findViewById<android.widget.EditText>(com.daltavia.business.moment.R.id.comment_input_edit_text).setText("风景真好")
        val send = input.findViewById<View>(com.daltavia.business.moment.R.id.comment_input_button)
        // Both clicks run on this thread before any server answer can arrive.
        send.performClick()
        send.performClick()
        val read = StandIn.api(MomentReadApi::class.java)
        // Counts the comments with this text on moment 505 by reading them from the server.
        fun posted() = read.getCommentList("505", "", "", 0).blockingFirst().body()!!.data!!.comments!!.count { it.content == "风景真好" }
        // The progress bar gone and one comment present mark the first send as finished.
        StandIn.until { input.findViewById<View>(com.daltavia.business.moment.R.id.comment_input_progress_bar).visibility == View.GONE && posted() >= 1 }
        Thread.sleep(500) // time for a second post to reach the server
        // Exactly one listed comment and exactly one recorded POST: the second tap sent nothing.
        assertEquals(1, posted())
        assertEquals(1, server.requests().count { it.method + " " + it.path == "POST /moment/v1/moment/505/comment" })
    }
}
