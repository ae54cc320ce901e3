/*
 * Drives NavigatorHolder.showDialog through a SingleContainerNavigator on a bare activity and
 * checks when queued DialogFragments get added. The process lifecycle stands for foreground and
 * background. Each test starts in the foreground with an idle main looper. show() queues a dialog
 * with an interval already elapsed, then idles the looper so any show finishes before the next
 * assertion. The pinned rules are: nothing shows while the process is stopped; a dialog queued
 * while another is up waits, is dropped, or replaces it, depending on its shownCount (0 waits, 4
 * is dropped, 3 replaces); and a return to the foreground does not show a waiting dialog while one
 * is still up.
 */
package com.daltavia.core.navigation.manager

import android.app.Application
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigatorHolder
import navigation.impl.SingleContainerNavigator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogShowManagerTest {

    /**
     * Separate subclasses give each dialog in a test its own class.
     */
    class First : DialogFragment()
    class Second : DialogFragment()
    class Third : DialogFragment()
    class Fourth : DialogFragment()

    private lateinit var activity: FragmentActivity
    /**
     * Cast to LifecycleRegistry so the tests can push ON_STOP and ON_START to the process
     * lifecycle themselves.
     */
    private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each test installs a fresh navigator that adds into android.R.id.content of its own
        // activity's fragment manager.
        NavigatorHolder.install(SingleContainerNavigator(android.R.id.content, activity.supportFragmentManager))
        NavigatorHolder.config.animationsEnabled = true
        // the app is in the foreground; a dialog left from an earlier test is no longer added
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        idle()
    }

    /**
     * Runs every task already queued on the main looper, including fragment transactions and the
     * navigator's show tasks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** An interval already elapsed, so a queued dialog may be shown as soon as its turn comes. */
    private fun interval(shownCount: Int = 0) = ShowInterval().apply { intervalMillis = -1; this.shownCount = shownCount }

    private fun show(dialog: DialogFragment, interval: ShowInterval) {
        // Only the dialog and its interval are passed; showDialog's other arguments keep their
        // defaults.
        NavigatorHolder.showDialog(dialog, interval = interval)
        idle()
    }

    @Test
    fun dialogIsShownAtOnceInTheForegroundAndHeldWhileTheAppIsInTheBackground() {
        val first = First()
        show(first, interval())
        assertTrue(first.isAdded)
        // The dismissal is idled too, so the fragment is removed before the next show.
        first.dismiss(); idle()

        // ON_STOP alone moves the process to the background, and the next show is then held.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        val second = Second()
        show(second, interval())
        assertFalse(second.isAdded)

        // The start event plus an idle lets the held dialog show.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START); idle()
        assertTrue(second.isAdded)
        second.dismiss(); idle()
    }

    @Test
    fun whileOneIsShowingTheShownCountDecidesWhetherAnotherWaitsIsDroppedOrForcesItsWay() {
        val first = First()
        show(first, interval())
        val waiting = Second()
        show(waiting, interval())
        val dropped = Third()
        // Queued with shownCount 4 while first is up; this dialog is never added, not even after
        // first is dismissed.
        show(dropped, interval(shownCount = 4))
        assertFalse(waiting.isAdded)

        first.dismiss(); idle()
        // Dismissing first lets the waiting dialog, with shownCount 0, take its turn.
        assertTrue(waiting.isAdded)
        assertFalse(dropped.isAdded)

        val forced = Fourth()
        // With shownCount 3 this dialog is added at once while waiting is up, and waiting is then
        // no longer added.
        show(forced, interval(shownCount = 3))
        assertFalse(waiting.isAdded)
        assertTrue(forced.isAdded)
        forced.dismiss(); idle()
        // Dismissing forced still does not bring the dropped dialog in.
        assertFalse(dropped.isAdded)
    }

    @Test
    fun aDialogStillShowingWhenTheAppReturnsToTheForegroundKeepsTheWaitingOneQueued() {
        val first = First()
        show(first, interval())
        val waiting = Second()
        show(waiting, interval())

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // The foreground return happens while first is still added, so waiting must stay queued.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START); idle()
        assertTrue(first.isAdded)
        assertFalse(waiting.isAdded)

        // Only the dismissal of first lets waiting show.
        first.dismiss(); idle()
        assertTrue(waiting.isAdded)
        waiting.dismiss(); idle()
    }
}
