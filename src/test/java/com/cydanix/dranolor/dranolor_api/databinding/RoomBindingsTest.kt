/*
 * Inflates the room's generated view bindings under Robolectric. With attachToParent false, each
 * root must be left without a parent; with true, the root must become the parent's first child.
 * Calling bind on a layout that lacks a required view must throw a NullPointerException with a
 * fixed message prefix. The last test checks that DataBinderMapperImpl maps the hand-hold dialog's
 * layout tag to its layout id and that the binding exposes its views.
 */
package com.cydanix.dranolor.dranolor_api.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.cydanix.dranolor.dranolor_api.DataBinderMapperImpl
import com.cydanix.dranolor.dranolor_api.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomBindingsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)
    /**
     * JUnit makes a new instance for each test, so this FrameLayout starts empty in every test,
     * which getChildAt(0) relies on.
     */
    private val parent = FrameLayout(context)

    @Test
    fun theRoomsScreensAndDialogsInflateWithEveryViewTheyBind() {
        // Each generated inflate throws if a bound view is missing from its layout, so building
        // this list is itself a check. The assert below adds the no-attach rule.
        val roots = listOf(
            PublicLiveMessageViewBinding.inflate(inflater, parent, false).root,
            PublicLiveInputViewBinding.inflate(inflater, parent, false).root,
            DranoLorDialogInviteMicBinding.inflate(inflater, parent, false).root,
            PublicLiveDialogInputPasswordOrQmBinding.inflate(inflater, parent, false).root,
            FragmentCreatePublicLiveBinding.inflate(inflater, parent, false).root,
            FragmentPublicLiveOwnRoomSettingBinding.inflate(inflater, parent, false).root,
            FragmentPublicLiveSayhiSettingBinding.inflate(inflater, parent, false).root,
            FragmentMusicPlayListBinding.inflate(inflater, parent, false).root,
            FragmentFamilySquareBinding.inflate(inflater, parent, false).root,
            FragmentCreatePkBinding.inflate(inflater, parent, false).root,
        )
        roots.forEach { assertNull(it.parent) }
    }

    @Test
    fun attachingPutsTheInflatedRootIntoTheParent() {
        val binding = ViewRoomRewardBinding.inflate(inflater, parent, true)
        assertEquals(binding.root, parent.getChildAt(0))
    }

    @Test
    fun aLayoutMissingABoundViewIsRefusedNamingThatView() {
        // An empty FrameLayout holds none of the message view's ids, so bind fails at its first
        // required lookup.
        val error = runCatching { PublicLiveMessageViewBinding.bind(FrameLayout(context)) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertTrue(error!!.message!!.startsWith("Missing required view with ID: "))
    }

    @Test
    fun theHandHoldApplyDialogFindsItsDataBindingWithItsViews() {
        // The key has the layout/<name>_0 form of the tag that data binding places on a layout's
        // root.
        assertEquals(R.layout.dialog_layout_hand_hold, DataBinderMapperImpl().getLayoutId("layout/dialog_layout_hand_hold_0"))
        val binding = DialogLayoutHandHoldBinding.inflate(inflater, parent, false)
        assertNotNull(binding.firstImage)
        assertNotNull(binding.contentFrame)
    }
}
