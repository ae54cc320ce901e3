/*
 * Shows a bottom-sheet dialog that lists playmates page by page, lets the user invite one of them
 * into the current room, and offers share, copy-link and convene actions. onCreateView inflates
 * the binding once and calls loadData(true). A successful refresh runs initView, which builds a
 * fresh FriendListAdapter, marks invite flags from UidRegistry, wires item taps to inviteFriend
 * and then calls initListener. initListener wires the buttons and sends pull-to-refresh and
 * load-more back into loadData. mCurrentPage is the shared paging state, and the share title,
 * content and URL are recomputed from room, session and config on every read.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import analytics.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.room.DranoLorApi
import app.config6.ConfigManager
import com.cydanix.ClipboardHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dpToPxInt
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.adapter.FriendListAdapter
import com.cydanix.dranolor.dranolor_api.bean.DranoLorInviteFriendBody
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePlaymateWrapper
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogFriendListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.containers.BaseBottomDialogFragment
import app.event.bus.EventBusProxy
import app.image2.ImageLoader
import app.dranolor.state.DranoLorState
import app.dranolor.state.UidRegistry
import app.log6.LogFacade
import app.config8.MarketConfig
import app.api4.RetrofitProvider
import app.share.qq.QqShareService
import app.common.request.HttpLauncher
import app.router.config.Router
import app.analytics3.AnalyticsSdk
import core.share.CoreRouter
import app.session.AuthSession
import app.share.type.ShareScene
import analytics.event2.AnalyticsEvent
import app.dranolor.mic.LiveTrackReporter
import app.event4.DialogEvent
import app.config.AppEnv
import app.common3.ToastUtils
import app.share.WebShareService

/**
 * Build it through newInstance so onCreate finds the room id; without arguments mRoomId stays
 * null, the share content shows "null" and the share URL carries room_id=0.
 */
class PublicLiveFriendListDialog : BaseBottomDialogFragment() {
    companion object {
        const val BUNDLE_KEY_ROOM_ID = "room_id"

        /**
         * The room id goes into the arguments bundle, so it survives fragment recreation and is
         * read back once in onCreate.
         */
        fun newInstance(roomId: Int): PublicLiveFriendListDialog {
            val fragment = PublicLiveFriendListDialog()
            val args = Bundle().apply {
                putInt(BUNDLE_KEY_ROOM_ID, roomId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private val TAG: String = "PublicLiveFriendListDia"
    /**
     * Used only for the share text and URL; the invite request takes its room id from
     * DranoLorState.currentRoom instead.
     */
    private var mRoomId: Int? = null
    /**
     * Next page to request: a refresh resets it to 1 and each successful response increments it,
     * so after the first refresh it is 2 and a load-more asks for page 2; a failed request leaves
     * it unchanged, so the retry asks for the same page.
     */
    var mCurrentPage: Int = 1
    /**
     * Never cleared here, so a recreated view reuses the same inflated root and skips the initial
     * load.
     */
    var binding: PublicLiveDialogFriendListBinding? = null
    /**
     * Invoked only after the server accepts an invite, with the invited member.
     */
    var mInviteCallback: ((DranoLorMember?) -> Unit)? = null

    fun setInviteCallback(mInviteCallback: ((DranoLorMember?) -> Unit)?) {
        this.mInviteCallback = mInviteCallback
    }

    /**
     * Commits with state loss allowed, so showing after the host saved its state does not throw,
     * but the added dialog may be missing after a restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().run {
            add(this@PublicLiveFriendListDialog, tag)
            commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 when arguments exist but lack the key.
        arguments?.let {
            mRoomId = it.getInt(BUNDLE_KEY_ROOM_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            // 仅在首次创建视图时加载数据
            binding = PublicLiveDialogFriendListBinding.inflate(inflater, container, false)
            // The request is asynchronous; the list and listeners appear only when initView runs
            // from the response.
            loadData(true)
        }
        return binding?.root
    }

    /**
     * Overwrites both flags to true or false from the current UidRegistry sets, unlike initView,
     * which only ever sets them to true, then redraws every row.
     */
    fun notifyFriendList() {
        binding?.recyclerView?.adapter?.let {
            (it as? FriendListAdapter)?.run {
                members?.forEach { profileInfo ->
                    profileInfo.hasInvited = UidRegistry.blockedUids.contains(profileInfo.id)
                    profileInfo.hasRejectInvited = UidRegistry.pendingUids.contains(profileInfo.id)
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化视图
     */
    fun initView(body: PublicLivePlaymateWrapper?) {
        // Only room mode 20 shows secondContainer; thirdContainer is hidden in both branches, so
        // its click listener has no visible button from here.
        binding?.apply {
            val currentRoom = DranoLorState.currentRoom
            if (currentRoom != null && currentRoom.mode == 20) {
                secondContainer.visibility = View.VISIBLE
                thirdContainer.visibility = View.GONE
            } else {
                secondContainer.visibility = View.GONE
                thirdContainer.visibility = View.GONE
            }
        }
        val members = body?.list
        // A null body, a null list and an empty list all end up here.
        if (members.isNullOrEmpty()) {
            binding?.stateContainer?.visibility = View.GONE
        } else {
            binding?.stateContainer?.visibility = View.VISIBLE

            // The list height depends on the item count, e.g. 3 members give 156dp and 4 or more
            // give 182dp.
            binding?.recyclerView?.layoutParams?.run {
                val length = body?.list?.size ?: 0
                height = dpToPxInt(if (length > 3) 182 else 156)
            }

            // Without an attached context no adapter is created, so a detached dialog shows no
            // list and item taps are not wired.
            context?.let { ctx ->
                // 只在可变列表上标记邀请状态
                (body?.list as? MutableList<DranoLorMember>)?.forEach { profileInfo ->
                    if (UidRegistry.blockedUids.contains(profileInfo.id)) {
                        profileInfo.hasInvited = true
                    }
                    if (UidRegistry.pendingUids.contains(profileInfo.id)) {
                        profileInfo.hasRejectInvited = true
                    }
                }

                // A new adapter replaces the old one on each refresh; its rows arrive afterwards
                // through setData in loadData.
                val adapter = FriendListAdapter(ctx)
                binding?.recyclerView?.layoutManager =
                    LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                binding?.recyclerView?.adapter = adapter
                // Checks run in order: already in the room, then recently rejected, then invite
                // pending; the first match shows a toast and stops the invite.
                adapter.itemClickListener = itemClick@{ member ->
                    if (DranoLorState.currentRoom?.getMemberById(member?.id) != null) {
                        ToastUtils.showToast("该用户已在房间")
                        return@itemClick
                    }
                    if (member?.hasRejectInvited == true) {
                        ToastUtils.showToast("对方已拒绝，2分钟内无法再次发起邀请")
                        return@itemClick
                    }

                    if (member?.hasInvited == true) {
                        ToastUtils.showToast("邀请中...")
                        return@itemClick
                    }

                    // This click is reported before the request, so it is counted even when the
                    // invite later fails.
                    LiveTrackReporter.trackAppClick("public_audio", "invite_pal")

                    // The invited flag is set only after a successful response; on failure nothing
                    // changes, so the row can be tapped again.
                    inviteFriend(member) {
                        if (it) {
                            member?.hasInvited = true
                            adapter.notifyDataSetChanged()
                            mInviteCallback?.invoke(member)
                        }
                    }

                    // 联盟邀请
                    if (member?.relation == 100) {
                        // The room here comes from Router, not DranoLorState, and its mode picks
                        // the label, e.g. mode 25 or 26 gives "league_room" and an unlisted or
                        // null mode gives "public_audio".
                        val currentRoom = Router.navigate2("/get/room_info") as? DranoLorRoom
                        val roomLabel = when (currentRoom?.mode) {
                            21 -> "TrystDouble"
                            22 -> "MakeFriends9"
                            25, 26 -> "league_room"
                            28 -> "tribe_hall"
                            else -> "public_audio"
                        }
                        AnalyticsSdk.getService(AnalyticsTracker::class.java)
                            ?.trackEvent(AnalyticsEvent("mutual_click_template").apply {
                                put("\$title", roomLabel)
                                put("\$element_content", "invite_league")
                                put("mutual_click_is_success", true)
                                put("attachment_id", currentRoom?.id)
                            })
                    }
                }
            }
        }
        // Runs on every successful refresh; setOnClickListener replaces the previous listener, so
        // clicks do not stack.
        initListener()
    }

    private fun initListener() {
        binding?.apply {
            fourthContainer.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    LiveTrackReporter.trackAppClick("public_audio", "invite_wechat")

                    // The sender's avatar is loaded as a 100x100 bitmap, and the page is shared
                    // only inside the load callback.
                    ImageLoader.loadBitmap(context, AuthSession.store.member.avatar, 100, 100) { bitmap ->
                        CoreRouter.getService2(WebShareService::class.java)?.shareWebPage(
                            shareUrl, shareTitle, shareContent, bitmap, ShareScene.SESSION
                        )
                    }
                }
            })

            thirdContainer.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    LiveTrackReporter.trackAppClick("public_audio", "invite_QQ")

                    // The share call needs an Activity; with any other context, or none, the tap
                    // does nothing beyond the tracking call.
                    val activity = context
                    if (activity is Activity) {
                        CoreRouter.getService2(
                            QqShareService::class.java
                        )?.shareToQq(
                            activity,
                            shareTitle,
                            shareContent,
                            shareUrl,
                            AuthSession.store.member.avatar
                        )
                    }
                }
            })

            firstContainer.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    LiveTrackReporter.trackAppClick("public_audio", "invite_link")

                    // The toast shows before the copy is attempted.
                    ToastUtils.showToast("复制成功")

                    ClipboardHelper.copyToClipboard(context, shareUrl, "public_live_game_nickname")
                }
            })

            secondContainer.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The leader is looked up among current room members, so leaderMember is null
                    // when there is no leader or the leader is absent; the event is posted anyway
                    // and the dialog then closes.
                    val leaderId = DranoLorState.currentRoom?.ext?.leader?.id
                    val leaderMember = DranoLorState.currentRoom?.getMemberById(leaderId)
                    EventBusProxy.post(DialogEvent("convene_dialog", leaderMember))
                    dismissAllowingStateLoss()
                }
            })

            // The two callbacks reload from page 1 and append the next page, in that order.
            refreshLayout.setListener({
                loadData(true)
            }, {
                loadData(false)
            })
        }
    }

    /**
     * 分享内容的标题
     */
    private val shareTitle: String
        get() {
            // Mode 30 takes a random configured title; randomOrNull gives null for an empty list,
            // and a missing config also falls back to the fixed text.
            val isKtvRoom = DranoLorState.currentRoom?.mode == 30
            return if (isKtvRoom) {
                ConfigManager.moduleConfigHolder.get()?.ktv_score?.ktv_share_titles?.randomOrNull()
                    ?: "快来房间嗨唱吧，气氛超棒的！"
            } else {
                "${AuthSession.store.member.nickname ?: ""}邀请你" + "加入语音房一起交流~"
            }
        }

    /**
     * 分享内容
     */
    private val shareContent: String
        get() {
            // Same mode test as shareTitle, so title and content always come from the same branch.
            val isKtvRoom = DranoLorState.currentRoom?.mode == 30
            return if (isKtvRoom) {
                "${AuthSession.store.member.nickname ?: ""}在房间【$mRoomId】邀请你和小伙伴一起贴贴~"
            } else {
                "来房间「$mRoomId」，和有趣的小伙伴们一起玩耍吧~"
            }
        }

    /**
     * 分享链接
     */
    private val shareUrl: String
        get() {
            // E.g. user id "42" and room 7 give "target_id=42&room_id=7"; a null user id leaves
            // target_id empty.
            val suffixUrl = "target_id=${AuthSession.userId ?: ""}&room_id=${mRoomId ?: 0}"
            val context = context
            // The running package name selects which configured share URL to use; an unmatched
            // package or a missing context gives null.
            return (if (context?.packageName == MarketConfig.packageConfig.primaryPackage) {
                val shareUrl =
                    ConfigManager.moduleConfigHolder.get()?.h5_common_cfg?.app_share_url_tie520
                shareUrl
            } else if (context?.packageName == MarketConfig.packageConfig.secondaryPackage) {
                val shareUrl =
                    ConfigManager.moduleConfigHolder.get()?.h5_common_cfg?.app_share_url_tianuwanban
                shareUrl
            } else if (context?.packageName == MarketConfig.packageConfig.thirdPackage) {
                val shareUrl =
                    ConfigManager.moduleConfigHolder.get()?.h5_common_cfg?.app_share_url_foru
                shareUrl
            } else if (context?.packageName == MarketConfig.packageConfig.fourthPackage) {
                val shareUrl =
                    ConfigManager.moduleConfigHolder.get()?.h5_common_cfg?.app_share_url_jihui
                shareUrl
            } else if (context?.packageName == MarketConfig.packageConfig.fifthPackage) {
                val shareUrl =
                    ConfigManager.moduleConfigHolder.get()?.h5_common_cfg?.app_share_url_maida
                shareUrl
            } else {
                null
            }).also {
                // Logs the configured value before any fallback, so a null here means the fixed
                // page was used.
                LogFacade.i(TAG, "shareUrl::${it}")
            }.run {
                // A null or empty value falls back to the fixed invitation page on the test or
                // production host chosen by AppEnv; otherwise the suffix is added after a "?".
                if (isNullOrEmpty()) {
                    if (AppEnv.isTestEnv()) {
                        "https://h5-test.app.example/webview/page/app/view/room_invitation/index.html?$suffixUrl"
                    } else {
                        "https://h5.app.example/webview/page/app/view/room_invitation/index.html?$suffixUrl"
                    }
                } else {
                    "$this?$suffixUrl"
                }
            }
        }

    /**
     * 邀请单个好友
     */
    private fun inviteFriend(member: DranoLorMember?, onResult: ((Boolean) -> Unit)?) {
        // One uid per request, with a missing id sent as an empty string; the room id is the
        // current room's id converted to Int.
        val inviteFriendBody = DranoLorInviteFriendBody().apply {
            room_id = DranoLorState.currentRoom?.id?.toInt()
            uids = listOf(member?.id ?: "")
            type = 0
            relation = member?.relation
        }
        // With autoHandleError off, errors are handled only here, and both error paths report
        // false to the caller.
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java).inviteJoinRoom(
                inviteFriendBody
            ),
            autoHandleError = false,
        ) {
            onSuccess = { _, _ ->
                onResult?.invoke(true)
            }
            onError = { _, _ ->
                onResult?.invoke(false)
            }
            onFailure = { _, _ ->
                onResult?.invoke(false)
            }
        }
    }

    /**
     * 加载数据
     */
    private fun loadData(refresh: Boolean) {
        // Only a refresh resets paging; load-more keeps the page left by the last success.
        if (refresh) {
            mCurrentPage = 1
        }
        HttpLauncher.enqueue(
            RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
                .getPlaymateList(mCurrentPage),

            autoHandleError = false,
        ) {
            // A missing has_more keeps load-more enabled.
            onSuccess = { _, body ->
                finishRefreshAndLoadMore(body?.has_more ?: true)

                if (refresh) {
                    // 刷新
                    initView(body)
                    binding?.recyclerView?.adapter?.let { adapter ->
                        (adapter as? FriendListAdapter)?.run {
                            setData(body?.list)
                        }
                    }
                } else {
                    // Appended rows are not flagged from UidRegistry here; only notifyFriendList
                    // updates them later.
                    binding?.recyclerView?.adapter?.let { adapter ->
                        (adapter as? FriendListAdapter)?.run {
                            addData(body?.list)
                        }
                    }
                }
                mCurrentPage++
            }
            // A failed refresh shows the empty state and still wires the listeners, so the user
            // can pull to retry; a failed load-more leaves the list as it is.
            onError = { _, _ ->
                finishRefreshAndLoadMore()
                if (refresh) initView(null)
            }
            onFailure = { _, _ ->
                finishRefreshAndLoadMore()
                if (refresh) initView(null)
            }
        }
    }

    /**
     * Both states are finished because the caller does not track which gesture is active;
     * finishing the idle one is harmless.
     */
    private fun finishRefreshAndLoadMore(enableLoadMore: Boolean = true) {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
        binding?.refreshLayout?.setEnableLoadMore(enableLoadMore)
    }
}
