/*
 * Connects the avatar upload screen to an avatar data source. loadData fetches system avatars for
 * the constructor's gender and passes them to the view. The two upload methods send either a local
 * file path or a chosen avatar URL. Both uploads turn the loading state on, turn it off in the
 * callback, and then either show a success message and close the view, or show the failure
 * message.
 */
package com.cydanix.feature.member.avatar.upload

import avatarmodule.AvatarLogger
import app.member.avatar.AvatarDataSource
import java.io.File
import member.util.MemberAvatarChecker

class AvatarUploadPresenter(private val view: AvatarUploadView, private val repo: AvatarDataSource, private val gender: Int) {
    private val TAG = AvatarUploadPresenter::class.java.simpleName

    fun loadData(showLoading: Boolean) {
        AvatarLogger.getLogger().i(TAG, "loadData ::")
        // Without showLoading the indicator is never turned on, but the callback still turns it
        // off.
        if (showLoading) {
            view.setAvatarLoading(true)
        }
        repo.getSysAvatars(gender) {
            AvatarLogger.getLogger().i(TAG, "loadData :: list = $it")
            view.setAvatarLoading(false)
            view.loadAvatars(it)
        }
    }

    fun uploadBySelect(path: String) {
        val localPhoto = File(path)
        // An invalid file returns quietly, with no loading state and no message from this
        // presenter.
        if (!MemberAvatarChecker.isFileValid(file = localPhoto)) {
            return
        }
        AvatarLogger.getLogger().i(TAG, "uploadBySelect :: path = $path")
        view.setLoading(true)
        repo.uploadAvatarByFile(path = path) { success, message ->
            AvatarLogger.getLogger().d(TAG, "uploadBySelect :: success = $success, message = $message")
            view.setLoading(false)
            if (success) {
                view.showMessage("上传成功")
                view.close()
            } else {
                // A null or blank failure message shows nothing, and the view stays open.
                if (!message.isNullOrBlank()) {
                    view.showMessage(message)
                }
            }
        }
    }

    fun uploadSysAvatar(sysAvatar: String) {
        AvatarLogger.getLogger().i(TAG, "uploadSysAvatar :: sysAvatar = $sysAvatar")
        view.setLoading(true)
        // Unlike uploadBySelect, no local check runs before the upload.
        repo.uploadAvatarByUrl(url = sysAvatar) { success, message ->
            AvatarLogger.getLogger().d(TAG, "uploadSysAvatar :: success = $success, message = $message")
            view.setLoading(false)
            if (success) {
                view.showMessage("上传成功")
                view.close()
            } else {
                if (!message.isNullOrBlank()) {
                    view.showMessage(message)
                }
            }
        }
    }

}
