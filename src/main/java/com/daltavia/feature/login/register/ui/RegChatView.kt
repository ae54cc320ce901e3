package com.daltavia.feature.login.register.ui

import java.io.File

/**
 * Rendering side of the chat guide, driven by the presenter.
 */
interface RegChatView {
    fun showHeartAndOtherView(isMale: Boolean)

    fun showLocalAvatar(file: File)

    /**
     * The avatar may be null. It is used when no local avatar file exists.
     */
    fun showAvatar(avatar: String?)

    fun showHiInfo(msg: String)

    fun closePage()

    /**
     * 显示 AB 测试界面
     *
     * @param version 为 1 时才按 channelFrom 切换布局
     * @param channelFrom 内容来源: 1、2 各显示一组按钮，其他显示默认布局
     */
    fun showAbTestUi(
        version: Int?,
        channelFrom: Int?
    )
}
