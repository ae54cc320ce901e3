/*
 * Callbacks that the upload presenter drives: two separate loading states, messages, the avatar
 * list and closing.
 */
package com.cydanix.feature.member.avatar.upload

interface AvatarUploadView {
    fun setLoading(loading: Boolean)
    fun showMessage(message: String?)

    fun setAvatarLoading(loading: Boolean)
    fun loadAvatars(data: List<String>)

    fun close()
}
