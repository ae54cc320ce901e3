/*
 * Turns the game engine view model's flows into fragment actions. observe starts six separate
 * coroutines in the given scope and returns without waiting for them. Four of them hand the view
 * model to observers built by the fragment, and two collect the view model's sound-effect and
 * common-click flows directly. Click actions go to handleClickAction, which logs each one and
 * then, by its type string, posts an event-bus event or opens a routed dialog. The coroutines live
 * as long as the scope, so cancelling it stops all of them.
 */
package com.cydanix.dranolor.dranolor_api

import playmate.ApiCall
import app.event.bus.EventBusProxy
import app.misanix.vm.MisaNixGameEngineViewModel
import app.log6.LogFacade
import app.event2.MemberEvent
import app.event4.DialogEvent
import app.live.room.PlayPanelType
import router.Router
import app.event.model.SessionEvent
import com.cydanix.dranolor.dranolor_api.bean.OpenQuadeLioBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import misanix.action.MisaNixActionCommonClick

/**
 * webcenter游戏监听
 */
class MisaNixGameObserver(
    private val misaNixGameEngineViewModel: MisaNixGameEngineViewModel?,
    private val mFragment: PublicLiveFragment
) {
    /**
     * 监听webcenter游戏
     */
    suspend fun observe(lifecycleScope: CoroutineScope) {
        // Each launch is separate, so one observer that suspends while collecting does not stop
        // the others from starting.
        lifecycleScope.launch {
            mFragment.GameLoadObserver(misaNixGameEngineViewModel).invoke()
        }
        lifecycleScope.launch {
            mFragment.JoinTeamObserver(misaNixGameEngineViewModel).invoke()
        }
        lifecycleScope.launch {
            mFragment.PageLayoutObserver(misaNixGameEngineViewModel).invoke()
        }
        lifecycleScope.launch {
            // With a null view model the safe calls yield nothing, and this coroutine ends at once
            // without collecting.
            misaNixGameEngineViewModel?.playMusicEffectFlow?.collect(
                mFragment.SoundEffectCollector()
            )
        }
        lifecycleScope.launch {
            mFragment.MusicFlowObserver(misaNixGameEngineViewModel).invoke()
        }
        lifecycleScope.launch {
            misaNixGameEngineViewModel?.commonClickFlow?.collect { misaNixActionCommonClick ->
                handleClickAction(misaNixActionCommonClick)
            }
        }
    }

    /**
     * Handles one click. Any type other than the five listed, or a null type, matches no branch,
     * so only the log line runs.
     */
    private fun handleClickAction(misaNixActionCommonClick: MisaNixActionCommonClick) {
        LogFacade.info(mFragment.TAG, "observeMisaNixGame::misaNixActionCommonClickFlow,${misaNixActionCommonClick}")
        when (misaNixActionCommonClick.data?.type) {
            "memberInfo" -> {
                EventBusProxy.post(MemberEvent(misaNixActionCommonClick.data?.member))
            }

            "addPartner" -> {
                (Router.buildRoute("/bind/playmate/dialog")
                    .addParameter(
                        "target_member",
                        misaNixActionCommonClick.data?.member
                    )
                    .addParameter(
                        "original_price",
                        misaNixActionCommonClick.data?.original_price
                    )
                    .addParameter(
                        "discount_price",
                        misaNixActionCommonClick.data?.discount_price
                    )
                    .call() as? ApiCall)?.setResultCallback { }
            }

            "gameRecord" -> {
                // The id is null when data or member is null, and the event is still posted.
                EventBusProxy.post(SessionEvent(misaNixActionCommonClick.data?.member?.id))
            }

            "openGiftPannel" -> {
                // Opens the gift panel as a dialog event, with the panel bean preset for the
                // clicked member.
                EventBusProxy.post(
                    DialogEvent(
                        "gift_panel", OpenQuadeLioBean().apply {
                            // For example, gift_type "wreath" picks AVATAR, while null data, a
                            // null gift_type or any unlisted string falls to the else branch.
                            firstMode = when (misaNixActionCommonClick.data?.gift_type) {
                                "relation" -> PlayPanelType.ZALVONOR
                                "classic" -> PlayPanelType.CLASSIC_BLIND_BOX
                                "crystal" -> PlayPanelType.CP_BLIND_BOX
                                "wedding" -> PlayPanelType.WEDDING_ONLY
                                "backpack" -> PlayPanelType.PIECE_PACKET
                                "guanxuan" -> PlayPanelType.OFFICIAL_ANNOUNCEMENT
                                "wreath" -> PlayPanelType.AVATAR
                                else -> PlayPanelType.CLASSIC_BLIND_BOX// 礼物面板默认古典盲盒
                            }
                            useNewMemberPanel = false
                            target = misaNixActionCommonClick.data?.member
                        }
                    )
                )
            }

            "bindCP" -> {
                (Router.buildRoute("/bind/cp/dialog")
                    .addParameter(
                        "target_member",
                        misaNixActionCommonClick.data?.member
                    )
                    .addParameter("is_free", false)
                    .call() as? ApiCall)?.setResultCallback { }
            }
        }
    }
}
