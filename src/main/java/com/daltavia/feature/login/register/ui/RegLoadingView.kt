/*
 * View callbacks for a loading step: toggle loading, show nickname, server avatar.
 */
package com.daltavia.feature.login.register.ui

interface RegLoadingView {

    /** 设置Loading */
    fun setLoading(loading: Boolean)

    /** 显示昵称 */
    fun showNickname(nickname: String)

    /** 显示服务端的头像 */
    fun showServerAvatar(avatar: String)
}
