/*
 * Manages the gift panel and gift effect fragments for the guard screen inside a caller-supplied
 * FragmentManager. bind must run first: it stores the manager and container ids and attaches the
 * effect fragment, and until then every transaction is skipped because fragmentManager is null.
 * showQuadeLio lazily obtains the guard panel, shows or adds its fragment, and installs send
 * callbacks. A successful send flows through SendResultCallback into showGiftEffect and then the
 * caller's onSendSuccess. The effect fragment is looked up by a fixed tag, so a later attach
 * reuses it once it is registered instead of adding another.
 */
package com.daltavia.business.gift.guard

import androidx.fragment.app.FragmentManager
import app.boot.QuadeLioService
import app.boot.ThemeAttrIds
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.api.ui.GiftEffectView
import com.daltavia.business.gift.common.panel.QuadeLio
import app.common3.ToastUtils
import app.gift.effect.GiftEffectManager
import app.gift.panel.GuardQuadeLio
import app.live.room.AppBrand
import app.live.room.PageRoute
import app.live.room.PlayPanelType
import app.router.config.Router

/**
 * 守护场景下的礼物相关弹层管理器
 * 负责：
 * 1. 绑定并操作礼物特效弹层
 * 2. 绑定并控制礼物面板显示，处理送礼回调
 */
class GuardQuadeLioManager {
    private val tag = GuardQuadeLioManager::class.java.simpleName
    private val effectPanelTag = "guard_gift_effect_panel"
    /**
     * Stays 0 until bind runs; if bind passes null, container id 0 is used when the effect
     * fragment is added.
     */
    private var effectContainerId: Int? = 0

    // 守护礼物面板
    private var guardPanel: GuardQuadeLio? = null

    // 管理器绑定的 FragmentManager 和面板容器
    private var fragmentManager: FragmentManager? = null
    private var panelContainerId: Int? = 0
    private var effectPanel: GiftEffectView? = null

    /**
     * 绑定 FragmentManager 与容器，并挂载礼物特效弹层
     */
    fun bind(
        fragmentManager: FragmentManager?,
        quadeLioContainerId: Int?,
        effectContainerId: Int?
    ) {
        this.fragmentManager = fragmentManager
        this.panelContainerId = quadeLioContainerId
        this.effectContainerId = effectContainerId
        attachEffectPanel()
    }

    /**
     * 显示礼物面板
     */
    fun showQuadeLio(
        receiver: Member?,
        groupId: Long,
        sceneType: PageRoute,
        prop: String?,
        onSendSuccess: (GiftSend?) -> Unit
    ) {
        // The panel service is asked only once; later calls reuse the same GuardQuadeLio.
        guardPanel ?: run {
            guardPanel = QuadeLioService.getService(GuardQuadeLio::class.java)
        }
        // Config is applied on every call, before getFragment, so the panel opens in classic mode,
        // marked as in a room and coming from the guard page.
        guardPanel?.setConfig(PanelConfigInitializer)
        guardPanel?.getFragment(receiver, prop, sceneType, AppBrand.CYDANIX)?.also { fragment ->
            if (fragment.isAdded) {
                fragmentManager?.beginTransaction()?.setCustomAnimations(
                    ThemeAttrIds.RES_7F01003D,
                    ThemeAttrIds.RES_7F01003E
                )?.show(fragment)?.commitAllowingStateLoss()
            } else {
                fragmentManager?.beginTransaction()?.setCustomAnimations(
                    ThemeAttrIds.RES_7F01003D,
                    ThemeAttrIds.RES_7F01003E
                )?.add(
                    panelContainerId ?: 0,
                    fragment,
                    "gift_chat_panel"
                )?.commitAllowingStateLoss()
            }
        }

        // 更新守护信息
        guardPanel?.setGuardInfo(receiver?.id, groupId)

        // Installs three callbacks: the mic check gates sending, batch sends are ignored, and the
        // result callback plays the effect and then notifies the caller.
        guardPanel?.setSendListener {
            canSendCallback = com.daltavia.business.gift.guard.GuardQuadeLioManager.SendListenerInstaller.MicMemberGiftCheck
            batchSendCallback = com.daltavia.business.gift.guard.GuardQuadeLioManager.SendListenerInstaller.NoopSendCallback
            sendResultCallback = com.daltavia.business.gift.guard.GuardQuadeLioManager.SendListenerInstaller.SendResultCallback(
                this@GuardQuadeLioManager,
                onSendSuccess
            )
        }
    }

    /**
     * 显示礼物特效
     */
    fun showGiftEffect(giftSend: GiftSend?) {
        // Re-attaching first means that an effect fragment no longer found in the manager is
        // recreated before the effect is shown.
        attachEffectPanel()
        // prepareEffect is called even for a null giftSend; only the show call is skipped.
        GiftEffectManager.prepareEffect(giftSend)
        giftSend?.let { effectPanel?.show(it) }
    }

    /**
     * 更新守护数据
     */
    fun setGuardInfo(memberId: String?, groupId: Long) {
        guardPanel?.setGuardInfo(memberId, groupId)
    }

    fun attachEffectPanel() {
        // With no FragmentManager, existing is null, and a new effect fragment is created and
        // stored but never added.
        val existing = fragmentManager?.findFragmentByTag(effectPanelTag)
        if (existing == null) {
            effectPanel = QuadeLioService.createEffectFragment()
            (effectPanel as? androidx.fragment.app.Fragment)?.let { fragment ->
                fragmentManager?.beginTransaction()?.add(
                    effectContainerId ?: 0,
                    fragment,
                    effectPanelTag
                )?.commitAllowingStateLoss()
            }
        } else {
            // The fragment found under effectPanelTag must implement GiftEffectView; this cast
            // throws otherwise.
            effectPanel = existing as GiftEffectView
        }
    }

    private object PanelConfigInitializer : (QuadeLio.PanelConfig) -> Unit {
        override fun invoke(config: QuadeLio.PanelConfig) {
            config.firstMode = PlayPanelType.CLASSIC
            config.notInRoom = false
            config.fromPage = "guard"
        }
    }

    private object SendListenerInstaller {
        /**
         * Batch send notifications are accepted and ignored.
         */
        object NoopSendCallback : (Gift?, List<Member>?, String?) -> Unit {
            override fun invoke(x: Gift?, y: List<Member>?, z: String?) {
            }
        }

        // 该类礼物只能送给麦上用户：逐个检查接收者是否在麦上
        object MicMemberGiftCheck : (Gift?, List<Member?>?) -> Boolean {
            override fun invoke(gift: Gift?, receivers: List<Member?>?): Boolean {
                // Only gifts whose category equals micOnlyCategory are checked; any other gift, or
                // a null gift, is allowed.
                if (gift?.category == Gift.micOnlyCategory) {
                    if (receivers != null) {
                        // One receiver on mic is enough. For receivers [A off mic, B on mic], the
                        // loop returns true at B. A route result that is not a Boolean counts as
                        // off mic.
                        for (member in receivers) {
                            val inMic = Router.buildRoute("/live/check/in/mic")
                                .withParam("member_id", member?.id)
                                .execute() as? Boolean
                            if (inMic ?: false) {
                                return true
                            }
                        }
                    }
                    // Reached when receivers is null or empty, or when no receiver is on mic: a
                    // toast is shown and sending is refused.
                    ToastUtils.showToast("\u8be5\u793c\u7269\u53ea\u80fd\u9001\u7ed9\u9ea6\u4e0a\u7528\u6237")
                    return false
                }
                return true
            }
        }

        class SendResultCallback(
            private val manager: GuardQuadeLioManager,
            private val onSendSuccess: (GiftSend?) -> Unit
        ) : (GiftSend?, String?) -> Unit {
            /**
             * The target string is not used, and the effect is shown before the caller's callback
             * runs.
             */
            override fun invoke(gift: GiftSend?, target: String?) {
                manager.showGiftEffect(gift)
                onSendSuccess.invoke(gift)
            }
        }
    }
}
