/*
 * Drives AvatarUploadPresenter with a fake view and a fake AvatarDataSource that both append to
 * one calls list. Each test can therefore check the exact order of view updates and data-source
 * requests. The data source answers synchronously with a fixed outcome, so the whole flow finishes
 * inside the call under test. TemporaryFolder supplies real files, because the presenter is given
 * file paths and skips some of them.
 */
package com.cydanix.feature.member.avatar.upload

import android.app.Application
import app.member.avatar.AvatarDataSource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvatarUploadPresenterTest {

    @get:Rule val folder = TemporaryFolder()

    private val calls = mutableListOf<String>()

    private val view = object : AvatarUploadView {
        override fun setLoading(loading: Boolean) { calls += "loading $loading" }
        override fun showMessage(message: String?) { calls += "message $message" }
        override fun setAvatarLoading(loading: Boolean) { calls += "list loading $loading" }
        override fun loadAvatars(data: List<String>) { calls += "avatars $data" }
        override fun close() { calls += "close" }
    }

    /** Answers each upload with the given outcome and records what it was asked. */
    private fun repo(success: Boolean, message: String?) = object : AvatarDataSource {
        override fun uploadAvatarByUrl(url: String, cb: (Boolean, String?) -> Unit) { calls += "upload url $url"; cb(success, message) }
        override fun uploadAvatarByFile(path: String, cb: (Boolean, String?) -> Unit) { calls += "upload file"; cb(success, message) }
        override fun getSysAvatars(gender: Int, cb: (List<String>) -> Unit) { calls += "sys avatars $gender"; cb(listOf("a.png")) }
    }

    @Test
    fun chosenPhotoIsUploadedAndTheScreenClosesOnSuccess() {
        val photo = folder.newFile("me.jpg")
        AvatarUploadPresenter(view, repo(true, null), 2).uploadBySelect(photo.path)
        // On success, the loading indicator is turned off before the message is shown and the
        // screen closed.
        assertEquals(listOf("loading true", "upload file", "loading false", "message 上传成功", "close"), calls)
    }

    @Test
    fun missingOrPefFileIsNeverUploaded() {
        val presenter = AvatarUploadPresenter(view, repo(true, null), 2)
        presenter.uploadBySelect(folder.root.path + "/gone.jpg")
        presenter.uploadBySelect(folder.newFile("raw.pef").path)
        // A path to a file that doesn't exist and a .pef file both stop before anything reaches
        // the view or the data source, so calls stays empty.
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun failedUploadKeepsTheScreenOpenAndShowsOnlyANonBlankMessage() {
        AvatarUploadPresenter(view, repo(false, " "), 2).uploadSysAvatar("http://img.test/1.png")
        AvatarUploadPresenter(view, repo(false, "too large"), 2).uploadSysAvatar("http://img.test/1.png")
        // The blank message " " is never shown, so only the second failure adds a message line,
        // and neither failure closes the screen.
        assertEquals(listOf("loading true", "upload url http://img.test/1.png", "loading false",
            "loading true", "upload url http://img.test/1.png", "loading false", "message too large"), calls)
    }

    @Test
    fun systemAvatarsOfTheGenderAreListedAndTheListIndicatorIsOnlyShownWhenAsked() {
        AvatarUploadPresenter(view, repo(true, null), 2).loadData(showLoading = false)
        // With showLoading false, the list indicator is only told false. The gender 2 given to the
        // constructor is the one passed to getSysAvatars.
        assertEquals(listOf("sys avatars 2", "list loading false", "avatars [a.png]"), calls)
    }
}
