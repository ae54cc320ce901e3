/*
 * Checks two early-exit paths of EditInfoViewModel's uploads. A picture file that does not exist
 * and an avatar file with a .pef extension each end with an empty string on their result LiveData
 * and with no value on errorLiveData.
 */
package com.cydanix.member.edit.viewmodel

import android.app.Application
import android.os.Looper
import app.common3.AppGlobals
import com.cydanix.start.ShadowMMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class EditInfoViewModelTest {

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
     */
    @get:Rule val folder = TemporaryFolder()

    @Before
    fun appIsUp() = AppGlobals.initialize(RuntimeEnvironment.getApplication())

    @Test
    fun missingPictureGivesAnEmptyResultWithoutAnError() {
        val model = EditInfoViewModel()
        // gone.jpg is never created, so this call gets a file that does not exist.
        model.uploadPicture(File(folder.root, "gone.jpg"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", model.pictureLiveData.value)
        assertEquals(null, model.errorLiveData.value)
    }

    @Test
    fun pefAvatarIsRefusedWithAnEmptyResultBeforeAnyUpload() {
        val model = EditInfoViewModel()
        // newFile creates an empty file, so only its .pef name can cause the refusal.
        model.uploadAvatar(folder.newFile("me.pef"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", model.avatarLiveData.value)
        assertEquals(null, model.errorLiveData.value)
    }
}
