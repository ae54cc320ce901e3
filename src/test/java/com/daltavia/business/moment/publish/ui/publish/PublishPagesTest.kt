package com.daltavia.business.moment.publish.ui.publish

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cydanix.start.ShadowMMKV
import com.cydanix.start.StandIn
import com.daltavia.business.moment.publish.ui.view.MomentInputView
import com.daltavia.core.router.apt.modules.PartRouteOpener.open
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class PublishPagesTest {

    private fun show(page: Fragment): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    private fun find(view: android.view.View, type: Class<*>): android.view.View? {
        if (type.isInstance(view)) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The publish page (/moment/publish) shows its text input with the emoji panel's tabs. */
    @Test
    fun publishPageShowsItsInputWithEmojiTabs() {
        val page = show(open("/moment/publish", "type" to "photo").page!!)
        assertTrue(page is PublishMomentFragment)
        assertNotNull(find(page.requireView(), MomentInputView::class.java))
    }

    /** The shot publish page (/moment/publish_new) inflates its data-binding layout (its friend list asks the stand-in). */
    @Test
    fun shotPublishPageOpens() = StandIn.run {
        val page = show(open("/moment/publish_new").page!!)
        assertTrue(page is NewPublishFragment)
        assertNotNull(page.view)
    }

    /** Publishing on the shot publish page when the shot video's file is gone takes the spinner away again. */
    @Test
    fun shotPublishOfAGoneVideoTakesTheSpinnerAway() = StandIn.run {
        val gone = java.io.File.createTempFile("shot", ".mp4").apply { delete() }
        val page = show(open("/moment/publish_new", "video_url" to gone.absolutePath).page!!) as NewPublishFragment
        page.mBinding!!.textView5.performClick()
        assertFalse(page.mBinding!!.loadingView.isShown)
    }
}
