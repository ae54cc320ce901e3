/*
 * Shows a gift panel fragment on a chat screen and plays an effect for each gift that is sent.
 * bindContainers has to run first, because it stores the FragmentManager and both container ids
 * and attaches the effect fragment. Without it every transaction is skipped. showQuadeLio then
 * fetches and configures the panel view, adds or shows its fragment, and installs the send
 * callbacks and a member provider. A successful send flows through sendResultCallback into
 * showGiftEffect and then to the caller's onSendSuccess. userRole and ralrirelFriendProvider are
 * public state that is read only when the panel asks for it.
 */
package quadelio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.analytics3.AnalyticsSdk
import app.boot.QuadeLioService
import app.core.log.PermissionApi
import app.gift.effect.GiftEffectManager
import app.live.room.AppBrand
import app.live.room.PageRoute
import app.live.room.PlayPanelType
import app.common3.ToastUtils
import app.gift.panel.QuadeLioView
import app.gift.panel.MemberListProvider
import app.log6.LogFacade
import app.msg.cpspace.AttrIds
import app.router.config.Router
import analytics.event2.AnalyticsEvent
import behavior.BehaviorTrackService
import ralrirel.RalrirelFriendState
import com.cydanix.core.common.data.ralrirel.RalrirelFriendBean
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.core.common.data.member.Member
import com.daltavia.business.gift.api.ui.GiftEffectView
import com.daltavia.business.gift.common.panel.QuadeLio
import com.daltavia.core.analysis.behavior.BehaviorEventDto
import java.util.HashMap
import java.util.UUID

class QuadeLioController {
    private val logTag = this::class.java.simpleName
    private var quadeLio: QuadeLioView? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * This is the tag for the effect fragment, which is separate from the "gift_chat_panel" tag
     * that the panel fragment uses.
     */
    private val panelTag = "conversation_gift_effect_panel"
    /**
     * When an id is null, the add calls fall back to container 0.
     */
    private var quadeLioContainerId: Int? = 0
    private var giftEffectContainerId: Int? = 0
    private var quadeLioFragment: GiftEffectView? = null
    /**
     * Only the value 1 is checked, in getRelationProvider; the default of -1 leaves the relation
     * without a user.
     */
    var userRole = -1
    /**
     * This is invoked on every getRalrirelFriends call, so the panel always sees the provider's
     * current value.
     */
    var ralrirelFriendProvider: (() -> RalrirelFriendBean?)? = null

    fun showQuadeLio(
        member: Member?,
        sceneId: String,
        onSendSuccess: (GiftSend) -> Unit
    ) {
        // A new UUID is made on every call, so each click is tracked under its own id, while the
        // sceneId argument goes only to the panel.
        val randomSceneId = UUID.randomUUID().toString()
        BehaviorTrackService.trackEvent(
            "live",
            "click-gift",
            randomSceneId,
            MessageDetailTracker
        )

        // The panel view is looked up once and cached, but its config is applied again on each
        // call.
        if (quadeLio == null) {
            val panelClz = QuadeLioService.getService(QuadeLioView::class.java)
            quadeLio = panelClz
        }
        quadeLio?.setConfig(PanelConfigSetter)

        val fragment: Fragment? = quadeLio?.getFragment(
            member,
            sceneId,
            PageRoute.Chat,
            AppBrand.CYDANIX
        )
        fragment?.let { innerFrag ->
            val fragmentManage =
                fragmentManager?.findFragmentByTag("gift_chat_panel")
            // If this fragment is already added, or one tagged "gift_chat_panel" is already in the
            // manager, the show branch runs. This keeps a second fragment from being added
            // under the same tag.
            if (innerFrag.isAdded || fragmentManage != null) {
                fragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(
                        AttrIds.attrId03,
                        AttrIds.attrId04
                    )
                    ?.show(innerFrag)
                    ?.commitAllowingStateLoss()
                LogFacade.info(
                    logTag,
                    "show add pannel"
                )
            } else {
                // The tag added here is the one the lookup above finds, so later calls take the
                // show branch.
                fragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(
                        AttrIds.attrId03,
                        AttrIds.attrId04
                    )
                    ?.add(
                        quadeLioContainerId ?: 0,
                        innerFrag,
                        "gift_chat_panel"
                    )?.commitAllowingStateLoss()
                LogFacade.info(logTag, "show pannel")
            }
        }

        // The apply block sets three callbacks on the listener object that setSendListener
        // supplies.
        quadeLio?.setSendListener {
            apply {
                canSendCallback = GiftMicCheck

                // This only logs, and its arguments are ignored.
                batchSendCallback = { type, member, cnt ->
                    LogFacade.info(
                        logTag,
                        "onBefore",
                    )
                }

                // The effect is started before the caller's onSendSuccess runs.
                sendResultCallback = { record, _ ->
                    LogFacade.info(logTag, "onSuccess record=${record}")
                    showGiftEffect(record)
                    onSendSuccess(record)
                }
            }
        }

        // Both member lists are always empty. Only the ralrirel-friend map and the relation state
        // carry data.
        quadeLio?.setGiftMemberListProvider(
            object : MemberListProvider {
                override fun <T : Member> getMembers(): MutableList<T> {
                    return mutableListOf()
                }

                override fun <T : Member> getWaitingMembers(): MutableList<T> {
                    return mutableListOf()
                }

                override fun getRalrirelFriends(): HashMap<String, RalrirelFriendBean> {
                    val ralrirelFriend = ralrirelFriendProvider?.invoke()
                    return when {
                        // A map is returned only if all three conditions hold. For example,
                        // intimacy_relation 0 gives an empty map, while 3 with member id "42"
                        // gives {"42" to friend}.
                        ralrirelFriend != null && ralrirelFriend.intimacy_relation > 0 && member?.id != null -> {
                            hashMapOf(
                                member.id!! to ralrirelFriend
                            )
                        }

                        else -> {
                            HashMap()
                        }
                    }
                }

                override fun getRelationProvider(): RalrirelFriendState {
                    // A new state object is built on each call, so a change to userRole takes
                    // effect the next time the panel asks.
                    return RalrirelFriendState().apply {
                        // Role 1 attaches the chat partner as the relation's user.
                        if (userRole == 1 && member != null) {
                            this.user = member
                        }

                    }
                }
            }
        )

        // If no PermissionApi service is returned, the exposure event is skipped.
        val permissionSdk =
            AnalyticsSdk.getService(PermissionApi::class.java)
        permissionSdk?.handleEvent(
            AnalyticsEvent("half_page_expose")
                .put("\$title", "msg_detail_page")
                .put("half_page_title", "gift_half_page")
        )
    }

    /**
     * This must be called before showQuadeLio or showGiftEffect, because both rely on the fragment
     * manager and container ids stored here.
     */
    fun bindContainers(
        fragmentManager: FragmentManager?,
        fragmentContainerPanel: Int?,
        fragmentContainerEffect: Int?
    ) {
        this.fragmentManager = fragmentManager
        this.quadeLioContainerId = fragmentContainerPanel
        this.giftEffectContainerId = fragmentContainerEffect
        attachQuadeLioFragment()
    }

    private fun attachQuadeLioFragment() {
        // The tag lookup makes repeat calls reuse a fragment that was already added. With no
        // fragment manager the lookup is null, so a new effect fragment is created but never
        // added.
        val existing = fragmentManager?.findFragmentByTag(panelTag)
        if (existing == null) {
            quadeLioFragment =
                QuadeLioService.createEffectFragment()
            quadeLioFragment?.fragment?.let { frag ->
                fragmentManager?.beginTransaction()
                    ?.add(
                        giftEffectContainerId ?: 0,
                        frag,
                        panelTag
                    )?.commitAllowingStateLoss()
            }
        } else {
            // The cast assumes that whatever sits under panelTag implements GiftEffectView.
            quadeLioFragment = existing as GiftEffectView
        }
    }

    /**
     * The effect fragment is attached again first, so an effect can play even when bindContainers
     * attached nothing.
     */
    fun showGiftEffect(record: GiftSend) {
        attachQuadeLioFragment()
        GiftEffectManager.prepareEffect(record)
        quadeLioFragment?.show(record)
    }

    /**
     * This fills the event, name and title of the click-gift tracking event that showQuadeLio
     * sends.
     */
    object MessageDetailTracker : (BehaviorEventDto) -> Unit {
        override fun invoke(track: BehaviorEventDto) {
            track.event = "click-gift"
            track.name = "消息详情"
            track.title = "消息详情"
        }
    }

    /**
     * The panel opens in the classic mode and is marked as being in a room.
     */
    object PanelConfigSetter : (QuadeLio.PanelConfig) -> Unit {
        override fun invoke(config: QuadeLio.PanelConfig) {
            config.firstMode = PlayPanelType.CLASSIC
            config.notInRoom = false
        }
    }

    // Gifts of the mic-only category may only be sent when a receiver is on mic.
    object GiftMicCheck : (Gift?, List<Member?>?) -> Boolean {
        override fun invoke(
            gift: Gift?,
            members: List<Member?>?
        ): Boolean {
            // A gift with a null category, or with any category other than the mic-only one, can
            // always be sent.
            val category = gift?.category
            if (null !== category && category == Gift.micOnlyCategory) {
                // The members are checked in order and the first one on mic allows the send. A
                // route result that is not a Boolean counts as off mic. A null or empty list falls
                // through to the toast and returns false.
                members?.forEach { member ->
                    val inMic = Router.build("/live/check/in/mic")
                        .withParam("member_id", member?.id)
                        .navigate() as? Boolean
                    if (inMic == true) {
                        return true
                    }
                }
                ToastUtils.showToast("该礼物只能送给麦上用户")
                return false
            }
            return true
        }
    }
}
