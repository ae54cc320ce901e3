/*
 * Drives the registration chat guide screen. It reads the signed-in member once, fills the view
 * with the avatar, greeting and animations, and requests a RegChatBean whose version and source
 * pick the button layout. The fetched bean is kept so that a later startChat can open a
 * conversation, join a live room or fall back to switching tabs.
 */
package com.daltavia.feature.login.register.ui

import com.cydanix.core.common.data.live.LiveParamsBean
import com.daltavia.feature.login.register.RegChatBean
import app.event2.TabSelectEvent
import app.event.bus.EventBusProxy
import java.io.File
import parameter.ParameterType
import member.api2.RegisterRepository
import app.router.config.Router
import app.session.AuthSession
import app.task3.Threads
import app.common.util.isNullish

/**
 * 注册引导页，业务层实现
 */
class RegChatPresenterImpl(
        var view: RegChatView
) : RegChatPresenter {

    private val member = AuthSession.store.getMember()
    private var chatLoader = RegisterRepository()
    /**
     * Stays null until the repository callback delivers a non-null result, so startChat's routing
     * depends on that fetch having finished.
     */
    private var chatBean: RegChatBean? = null

    /** 初始化数据 */
    override fun showInitialView() {
        chatLoader.getRegChat {
            it?.let {
                chatBean = it
                Threads.runOnMainDelayed {
                    view.showAbTestUi(chatBean?.version, chatBean?.source)
                }
            }
        }
        // A local avatar file is used only when the path is set, non-nullish and the file exists;
        // every other case shows the server avatar URL.
        member.reg_local_avatar_path?.let {
            if (!it.isNullish()) {
                File(member.reg_local_avatar_path).let { file ->
                    if (file.exists()) view.showLocalAvatar(file) else view.showAvatar(member.avatar)
                }
            } else {
                view.showAvatar(member.avatar)
            }
        } ?: run { view.showAvatar(member.avatar) }

        if (member.isMale) {
            view.showHiInfo("嗨咯小哥哥，一起玩游戏组CP嘛")
        } else {
            view.showHiInfo("嗨咯小姐姐，一起玩游戏组CP嘛")
        }
        view.showHeartAndOtherView(member.isMale)
    }

    override fun startChat() {
        view.closePage()
        if (!chatBean?.chat_id.isNullish()) {
            Router.buildRoute("/msg/conversation_detail").withParam("conversation_id", chatBean?.chat_id).build()
        } else {
            // With no chat id, a room id that is null or 0 means there is no room to join.
            if (chatBean?.room_id == null || chatBean?.room_id == 0) {

                // 没有直播间时切换到 tab_cydanix
                EventBusProxy.post(TabSelectEvent("tab_cydanix"))
                return
            }

            // Mode 100 opens the friend live route; any other mode, including null, uses the
            // generic join route.
            val uri = when (chatBean?.mode) {
                100 -> "/friend/live"
                else -> "/live/join"
            }

            Router.buildRoute(uri).withObject("live_params",
                    LiveParamsBean().apply {
                        room_id = chatBean?.room_id
                        n_type = 1
                        ensure_join = true
                        room_type = chatBean?.room_type
                        come_from = "register_invite_to_video"
                        enter_type = "register_invite_to_video"
                    }, ParameterType.JSON).build()
        }
    }

    /** 是否是男性用户 */
    override fun isMale() = member.isMale
}
