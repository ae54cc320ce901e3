/*
 * Presenter contract: load the guide's initial data, start a chat, report gender.
 */
package com.daltavia.feature.login.register.ui

interface RegChatPresenter {
    /** 初始化数据 */
    fun showInitialView()

    /** 开启对话 */
    fun startChat()

    /** 是否是男性用户 */
    fun isMale(): Boolean
}
