/*
 * Builds the top bar of a live room and rebinds it from a DranoLorRoom, mostly by comparing mode
 * and show_type numbers and the current user's role. initViewByData is the full rebind: it sets
 * visibility, text, backgrounds and click listeners for nearly every child view, and calling it
 * again overwrites the earlier state. Click handlers and the smaller refresh methods mostly read
 * DranoLorState.currentRoom when they run, while initViewByData uses the room passed in, so the
 * two can disagree if they differ. Any use of the CP nest popup stamps suppressRoomNameClickUntil,
 * and room-name clicks are ignored until that time passes. showFamilyTaskTip reads topBarLayout
 * visibility, which only initViewByData sets, so it belongs after a bind.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.config6.ConfigManager
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveTopViewBinding
import com.cydanix.dranolor.dranolor_api.music.MusicPlayTabFragment
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.dranolor.dialog.NavigatorHolder
import app.event.bus.EventBusProxy
import app.family.role.FamilyRoleTable
import app.image2.ImageLoader
import app.event4.DialogEvent
import app.dranolor.state.DranoLorState
import router.Router
import app.session.AuthSession
import app.storage2.StorageManager
import app.common.util.isNullish
import app.common3.ToastUtils
import app.dranolor.mic.LiveTrackReporter

class PublicLiveTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set once in init; every access goes through ?., so if outside code nulls this public field,
     * later calls do nothing instead of throwing.
     */
    var mBinding: PublicLiveTopViewBinding? = null

    /** CP 甜蜜小窝 / 客厅 切换弹窗 */
    private var mPopupWindow: PopupWindow? = null

    /**
     * Read once at construction and never refreshed here, so role checks that use it (room
     * settings, follow button, family icon) see the member as of creation time.
     */
    private var mCurrentMember: Member? = null

    /**
     * Receives the target show_type, 29 for the nest and -1 for the living room, and only when it
     * differs from the current mode (see switchCpNestShowType).
     */
    var onCpNestShowTypeSwitch: ((Int) -> Unit)? = null

    /**
     * 操作 CP 模式弹窗后的短时间内忽略房间名点击，避免误开「编辑房间」。
     */
    private var suppressRoomNameClickUntil: Long = 0L

    init {
        // attachToParent is true, so the inflated layout's views become children of this
        // ConstraintLayout.
        mBinding = PublicLiveTopViewBinding.inflate(LayoutInflater.from(context), this, true)

        mCurrentMember = AuthSession.memberManager.currentMember
    }

    /**
     * Null roomInfo is accepted: most checks become false and fall into their else branches, and
     * string concatenation prints "null", e.g. textView6 shows "ID:null".
     */
    fun initViewByData(roomInfo: DranoLorRoom?) {
        // 房间ID显示逻辑
        if (roomInfo?.isWeddingHall() == true || roomInfo?.isBirthdayHall() == true) {
            // Wedding and birthday halls hide the theme, plain ID and pretty-ID views and show
            // textView8 instead.
            mBinding?.topFrameLayout?.isVisible = false
            mBinding?.textView8?.isVisible = true
            mBinding?.textView6?.isVisible = false
            mBinding?.frameLayout1?.isVisible = false

            // 婚礼 / 生日类型房间
            mBinding?.textView12?.text =
                roomInfo?.ext?.wedding_info?.bridegroom?.nickname + "&" + roomInfo?.ext?.wedding_info?.bride?.nickname + " 的派对"
            // Nicknames that are missing appear as the text "null" in the party title above,
            // because the strings are joined with +.
            mBinding?.textView11?.text = "ID:" + roomInfo?.id

            // Counts members who are neither on mic nor hidden, and a null list gives 0; e.g. 5
            // members with 2 on mic and 1 hidden off mic shows "在线：2".
            mBinding?.textView5?.text =
                "在线：" + (roomInfo?.member_list?.filter { !it.isInMic() && !it.is_hidden() }?.size
                    ?: 0)
        } else {
            mBinding?.topFrameLayout?.isVisible = true
            mBinding?.textView8?.isVisible = false

            // 联盟或家族房间并且有靓号，则显示靓号
            if ((roomInfo?.isLeagueRoom() == true || roomInfo?.isFamilyRoom() == true) && !roomInfo?.pretty_id.isNullOrEmpty() && roomInfo?.pretty_id != "0") {
                // Reached only for league or family rooms whose pretty_id is non-empty and not
                // "0"; a pretty_id of "0" falls through to the plain ID branch.
                mBinding?.textView6?.isVisible = false
                mBinding?.frameLayout1?.isVisible = true
                mBinding?.stateTextView7?.text = roomInfo?.pretty_id.toString()
            } else {
                mBinding?.textView6?.isVisible = true
                mBinding?.frameLayout1?.isVisible = false
                // This text is written again below for every room type, so it ends up as "ID:"
                // plus the id even when the pretty-ID branch hid this view.
                mBinding?.textView6?.text = "ID:" + roomInfo?.id
            }

        }
        // 家族房间显示家族等级
        if (roomInfo?.isFamilyRoom() == true) {
            mBinding?.topImageView8?.isVisible = true
            // A missing ext or family_grade falls back to grade 0 before the icon lookup.
            val level = roomInfo.ext?.family_grade?.grade ?: 0
            mBinding?.topImageView8?.setImageResource(FamilyRoleTable.getLevelIcon(level))
        } else {
            mBinding?.topImageView8?.isVisible = false
        }

        // 房间等级逻辑：只在指定模式显示，显示 Lv.房间等级 和等级徽章
        val roomLevel = roomInfo?.ext?.room_level
        // Level defaults to 0, so this is always of the form "Lv.N", e.g. "Lv.0" when room_level
        // is absent.
        val lv = "Lv.${roomLevel?.level ?: 0}"
        val broadcastTemplate = roomLevel?.badge_url
        // The level badge is limited to modes 24 and 20; every other mode takes the else branch
        // and loses the badge click listener.
        val shouldShowRoomLevel = roomInfo?.mode == 24 || roomInfo?.mode == 20
        val hasRoomLevel = !lv.isNullish()
        val hasBroadcastTemplate = !broadcastTemplate.isNullish()

        if (shouldShowRoomLevel && (hasRoomLevel || hasBroadcastTemplate)) {
            mBinding?.frameLayout2?.isVisible = true
            mBinding?.textView7?.text = lv  // 显示 Lv.房间等级
            if (hasBroadcastTemplate) {
                // Without a badge URL the image view is not cleared, so it keeps whatever it
                // showed from an earlier bind.
                ImageLoader.loadUrl(mBinding?.topImageView14, broadcastTemplate)
            }
            mBinding?.frameLayout2?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    openRoomLevelRuleWeb()
                }
            })
        } else {
            mBinding?.frameLayout2?.isVisible = false
            // The listener is removed as well, so a rebind into another mode does not keep a live
            // handler on the hidden badge.
            mBinding?.frameLayout2?.setOnClickListener(null)
        }

        // 房间主题
        mBinding?.topFrameLayout?.text = roomInfo?.title_theme

        if (roomInfo?.lock_state == true) {
            mBinding?.topImageView11?.makeVisible()
        } else {
            mBinding?.topImageView11?.gone()
        }

        // Runs before the other sections; for non-CP rooms it also closes any open mode popup.
        bindCpNestModeButton(roomInfo)


        // 配置房间设置
        val showRoomSetting =
            roomInfo?.isWeddingHall() != true && roomInfo?.isBirthdayHall() != true && if (roomInfo?.checkIsOwner(mCurrentMember?.id) == true) {
                true
            } else {
                (roomInfo?.mode == 50 && roomInfo.getMemberById(mCurrentMember?.id)
                    ?.isRoomOwnerOrManager() == true)
            }


        // Visible for the owner, or in mode 50 for a member who is owner or manager; wedding and
        // birthday halls never show it, whatever the role.
        mBinding?.topImageView1?.isVisible = showRoomSetting
        mBinding?.textView6?.text = "ID:" + roomInfo?.id
        mBinding?.textView9?.text = roomInfo?.ext?.game_card?.tag_name

        // Priority runs top down: game tag 588 beats every mode, so a mode 24 room with tag 588
        // gets bgGameTag588, not bgMode24Or20.
        if (roomInfo?.ext?.game_card?.tag_id == 588) {
            mBinding?.relativeLayout2?.setBackgroundResource(ResourceIds.bgGameTag588)
        } else if (roomInfo?.mode == 21) {
            mBinding?.relativeLayout2?.setBackgroundResource(ResourceIds.bgMode21)
        } else if (roomInfo?.mode == 24 || roomInfo?.mode == 20) {
            mBinding?.relativeLayout2?.setBackgroundResource(ResourceIds.bgMode24Or20)
        } else {
            mBinding?.relativeLayout2?.setBackgroundResource(ResourceIds.bgModeOther)
        }

        // Three outcomes: GONE for modes 24, 20, 30 and halls; INVISIBLE, which keeps its space,
        // for mode 50, family, league and hall rooms or a missing tag name; otherwise visible. The
        // first branch wins, so a family room in mode 24 is GONE.
        if (roomInfo?.mode == 24 || roomInfo?.mode == 20 || roomInfo?.isWeddingHall() == true || roomInfo?.isBirthdayHall() == true || roomInfo?.mode == 30) {
            mBinding?.relativeLayout1?.isVisible = false
        } else if (roomInfo?.mode == 50 || roomInfo?.isFamilyRoom() == true || roomInfo?.ext?.game_card?.tag_name.isNullish() || roomInfo?.isLeagueRoom() == true || roomInfo?.isHallRoom() == true) {
            mBinding?.relativeLayout1?.visibility = View.INVISIBLE
        } else {
            mBinding?.relativeLayout1?.isVisible = true
        }

        // The notice button shows for modes 22, 24, 20 and for league or hall rooms; league rooms
        // get the "联盟公告" label.
        if (roomInfo?.mode == 22 || roomInfo?.mode == 24 || roomInfo?.mode == 20 || roomInfo?.isLeagueRoom() == true || roomInfo?.isHallRoom() == true) {
            mBinding?.stateTextView6?.isVisible = true
            mBinding?.stateTextView6?.text = if (roomInfo?.isLeagueRoom() == true) {
                "联盟公告"
            } else {
                "公告"
            }
            // 跳转公告
            mBinding?.stateTextView6?.setOnClickListener(RoomNoticeClickListener())
        } else {
            mBinding?.stateTextView6?.isVisible = false
        }
        // 房间关注
        bindRoomFollow(roomInfo)

        // The owner checks below use the live session id, while showRoomSetting and bindRoomFollow
        // used mCurrentMember captured at construction.
        val selfId = AuthSession.userId

        // 自己是房主时显示皇冠
        if (roomInfo?.checkIsOwner(selfId) == true) {
            // Puts the crown at the end of textView9 for the owner; the else branch clears all
            // compound drawables so a rebind for a non-owner removes it.
            mBinding?.textView9?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                ResourceIds.crownIcon,
                0
            )
        } else {
            mBinding?.textView9?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }

        if (roomInfo?.ext?.game_card?.sub_tags.isNullOrEmpty()) {
            mBinding?.textView10?.isVisible = false
        } else {
            mBinding?.textView10?.isVisible = true
            // Joins every tag name across all sub-tag groups with "/", e.g. groups [A, B] and [C]
            // give "A/B/C". If every group's tags list is null, the view stays visible with empty
            // text.
            var string = ""
            roomInfo?.ext?.game_card?.sub_tags?.forEach {
                it.tags?.forEach { idAndName ->
                    string += "${idAndName.name}/"
                }
            }
            mBinding?.textView10?.text = string.removeSuffix("/")
        }

        // 部分房型不显示观众列表
        if (roomInfo?.mode != 22 && roomInfo?.mode != 50 && roomInfo?.isLeagueRoom() != true && !(roomInfo?.mode == 20 && roomInfo.isShareScreenMode() == true) && roomInfo?.isWeddingHall() != true && roomInfo?.isBirthdayHall() != true && roomInfo?.isHallRoom() != true && roomInfo?.show_type != 29) {
            // Reached only when none of the exclusions hold: modes 22 and 50, league rooms, mode
            // 20 screen share, halls, hall rooms and show_type 29.
            mBinding?.linearLayout2?.isVisible = true
            // Modes 24 and 20 count members on mic as audience; other modes leave them out. Hidden
            // members are always left out.
            val showList =
                (if (roomInfo?.mode == 24 || roomInfo?.mode == 20) roomInfo.member_list?.filter { !it.is_hidden() } else roomInfo?.member_list?.filter { !it.isInMic() && !it.is_hidden() })
            // All three avatar slots are hidden first, so a shorter list does not leave stale
            // avatars from an earlier bind.
            mBinding?.topImageView3?.isVisible = false
            mBinding?.topImageView2?.isVisible = false
            mBinding?.topImageView13?.isVisible = false

            // Walks the whole list but fills only indices 0 to 2.
            showList?.forEachIndexed { index, member ->
                if (index == 0) {
                    mBinding?.topImageView3?.isVisible = true
                    ImageLoader.loadUrl(
                        mBinding?.topImageView3,
                        member.avatar_url,
                        isCircle = true
                    )
                }
                if (index == 1) {
                    mBinding?.topImageView2?.isVisible = true

                    ImageLoader.loadUrl(
                        mBinding?.topImageView2,
                        member.avatar_url,
                        isCircle = true
                    )
                }
                if (index == 2) {
                    mBinding?.topImageView13?.isVisible = true

                    ImageLoader.loadUrl(
                        mBinding?.topImageView13,
                        member.avatar_url,
                        isCircle = true
                    )
                }
            }
            // The badge shows the full list size, not the three shown; e.g. 7 members give 3
            // avatars and "7". An empty list hides it.
            if ((showList?.size ?: 0) > 0) {
                mBinding?.stateTextView1?.text = showList?.size?.toString()
                mBinding?.stateTextView1?.isVisible = true
            } else {
                mBinding?.stateTextView1?.isVisible = false
            }

            mBinding?.linearLayout2?.setOnClickListener {
                // Posts only the event name; what opens is decided by whoever handles DialogEvent.
                EventBusProxy.post(DialogEvent("member_list"))
            }

        } else {
            mBinding?.linearLayout2?.isVisible = false
        }

        // 家族房显示家族标签，自习室显示自习模式标签
        if (roomInfo?.isFamilyRoom() == true) {
            // A family room in white-room state shows a label from the remote config entry whose
            // show_type matches, falling back to "自习模式". show_type 21, 22 and 23 each get their
            // own background; 20 and any other value get the default.
            if (roomInfo.isInWhiteRoom() == true) {
                val whiteInfo = ConfigManager.moduleConfigHolder.get()
                    ?.tt_res_config?.white_room_decorate_resource_list?.firstOrNull {
                        it.show_type == roomInfo.show_type
                    }
                mBinding?.textView13?.text = whiteInfo?.name ?: "自习模式"
                mBinding?.textView13?.setBackgroundResource(
                    when (roomInfo.show_type) {
                        20 -> ResourceIds.bgShowDefault
                        21 -> ResourceIds.bgShow21
                        22 -> ResourceIds.bgShow22
                        23 -> ResourceIds.bgShow23
                        else -> ResourceIds.bgShowDefault
                    }
                )
                mBinding?.textView13?.isVisible = true
                mBinding?.topImageView16?.isVisible = false
                mBinding?.stateTextView2?.isVisible = false

            } else {
                // The apply button is hidden in both branches here; of the methods in this view,
                // only setJoinState makes it visible.
                if (mCurrentMember?.family != null) {
                    mBinding?.topImageView16?.isVisible = true
                    mBinding?.stateTextView2?.isVisible = false
                } else {
                    mBinding?.topImageView16?.isVisible = false
                    mBinding?.stateTextView2?.isVisible = false
                }

                mBinding?.textView13?.isVisible = false
            }
        } else {
            mBinding?.topImageView16?.isVisible = false
            mBinding?.stateTextView2?.isVisible = false
            mBinding?.textView13?.isVisible = false
        }


        // 房主显示切换房型按钮和房型名称
        if (listOf(20, 24, 30, 22, 26).contains(roomInfo?.mode) && roomInfo?.checkIsOwner(selfId) == true) {
            // Set visible first, then the two checks below may hide it again, so the final state
            // comes from those checks.
            mBinding?.topImageView5?.isVisible = true
            mBinding?.topImageView4?.isVisible = true
            mBinding?.stateTextView4?.isVisible = true
            // Modes 22 and 26 keep the switch only for rooms on the KTV whitelist, and white rooms
            // never show it. Both checks read DranoLorState.currentRoom, not roomInfo.
            if (listOf(22, 26).contains(roomInfo.mode) && DranoLorState.currentRoom?.isInKtvWhiteList() != true) {
                mBinding?.topImageView5?.isVisible = false
                mBinding?.topImageView4?.isVisible = false
                mBinding?.stateTextView4?.isVisible = false
            } else if (DranoLorState.currentRoom?.isInWhiteRoom() == true) {
                mBinding?.topImageView5?.isVisible = false
                mBinding?.topImageView4?.isVisible = false
                mBinding?.stateTextView4?.isVisible = false
            }



            if (roomInfo.mode == 30) {
                mBinding?.stateTextView5?.isVisible = true
                // A missing show_type becomes 0, which getKtvSubTypeName maps to an empty label.
                val subType = roomInfo.show_type ?: 0
                mBinding?.stateTextView5?.text = getKtvSubTypeName(subType)
            } else {
                mBinding?.stateTextView5?.isVisible = false
            }

            // textView2 is hidden in both branches of this check.
            mBinding?.textView2?.isVisible = false

            // This when has no else. The outer check already limits mode to 20, 24, 30, 22 or 26,
            // so each allowed mode gets a label.
            when (roomInfo.mode) {
                24 -> {
                    mBinding?.stateTextView4?.text = "三方房"
                }

                20 -> {
                    mBinding?.stateTextView4?.text = "开黑房"
                }

                22 -> {
                    mBinding?.stateTextView4?.text = "家族房"
                }

                26 -> {
                    mBinding?.stateTextView4?.text = "联盟房"
                }

                30 -> {
                    mBinding?.stateTextView4?.text = "音乐房"
                }
            }
        } else {
            mBinding?.topImageView5?.isVisible = false
            mBinding?.topImageView4?.isVisible = false
            mBinding?.stateTextView4?.isVisible = false
            mBinding?.textView2?.isVisible = false
            mBinding?.stateTextView5?.isVisible = false
        }
        // The immersion button is only for mode 30 users on mic. Its look mirrors
        // DranoLorState.isMicLocked in the same way initKtvImmersionMode does.
        if (roomInfo?.mode == 30) {
            // 麦上用户才显示沉浸模式按钮
            if (roomInfo.getMemberById(selfId)?.isInMic() == true) {
                mBinding?.stateLinearLayout1?.isVisible = true
                if (DranoLorState.isMicLocked) {
                    mBinding?.stateLinearLayout1?.setNormalBackgroundColor(Color.parseColor("#4dffffff"))
                    mBinding?.topImageView9?.setImageResource(ResourceIds.ktvImmersionOnIcon)
                    mBinding?.textView4?.text = "取消沉浸"
                } else {
                    mBinding?.stateLinearLayout1?.setNormalBackgroundColor(Color.parseColor("#1affffff"))
                    mBinding?.topImageView9?.setImageResource(ResourceIds.ktvImmersionOffIcon)
                    mBinding?.textView4?.text = "沉浸模式"
                }
            } else {
                mBinding?.stateLinearLayout1?.isVisible = false
            }
        } else {
            mBinding?.stateLinearLayout1?.isVisible = false
        }

        // Attached whatever the visibility. A click flips the global isMicLocked flag, mutes or
        // unmutes all remote audio to match, and repaints. If micController or rtcService is null,
        // the flag still flips but no mute call is made.
        mBinding?.stateLinearLayout1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                DranoLorState.isMicLocked = !DranoLorState.isMicLocked
                DranoLorState.micController?.rtcService?.muteAllRemoteAudioStream(DranoLorState.isMicLocked)
                ToastUtils.showText(if (DranoLorState.isMicLocked) "开启沉浸模式" else "关闭沉浸模式")
                initKtvImmersionMode()
            }
        })

        // 房间信息跳转编辑房间，房主和厅长
        mBinding?.roomNameLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Swallows clicks within the window set by markSuppressRoomNameClick, so a tap
                // that closes the CP popup does not open room editing.
                if (SystemClock.uptimeMillis() < suppressRoomNameClickUntil) {
                    return
                }
                // The branch is chosen from the room as it is at click time, not the bind-time
                // roomInfo.
                val room = DranoLorState.currentRoom
                when {
                    room?.isFamilyRoom() == true -> {
                        // In family rooms the owner gets the edit dialog. Others are routed to the
                        // self-created family page or the public one, depending on
                        // isSelfCreateFamily.
                        if (room.checkIsOwner(AuthSession.userId)) {
                            EventBusProxy.post(
                                DialogEvent("edit_info")
                            )
                        } else {
                            val isCreatedByMe = room.ext?.isSelfCreateFamily == true
                            if (isCreatedByMe) {
                                // room_id comes from the roomInfo captured at bind time, while the
                                // branch is chosen from DranoLorState.currentRoom.
                                Router.buildRoute("/self/create/family/info")
                                    .addParameter("room_id", roomInfo?.id)
                                    .build()
                            } else {
                                Router.buildRoute("/public/live/family/info")
                                    .addParameter("room_id", roomInfo?.id)
                                    .build()
                            }
                        }
                    }
                    // Family rooms never reach this branch because the first one matches them. For
                    // other rooms, anyone who is not owner or a mode 50 owner/manager gets no
                    // reaction, since the when has no else.
                    room?.checkIsOwner(selfId) == true ||
                            (room?.mode == 50 && room.getMemberById(mCurrentMember?.id)
                                ?.isRoomOwnerOrManager() == true) -> {
                        EventBusProxy.post(
                            DialogEvent("edit_info")
                        )
                    }
                }
            }
        })



        // Both entries share changeRoomType, which re-checks owner and mode limits at click time,
        // so a visible button does not guarantee a dialog.
        mBinding?.relativeLayout1?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                changeRoomType()
            }
        })
        mBinding?.topImageView5?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                changeRoomType()
            }
        })

        mBinding?.stateTextView5?.setOnClickListener(KtvTypeClickListener())

        mBinding?.entranceView?.setOnClickListener(RoomSpaceClickListener())

        // 音乐入口：房主在房间内时打开音乐面板
        mBinding?.musicEnterView?.setOnClickListener {
            // The music panel opens only while the owner is in the room. The tracking call below
            // fires on every click: "play_music" for the owner, "add_music" for everyone else.
            if (DranoLorState.currentRoom?.checkOwnerIsInRoom() == true) {
                NavigatorHolder.navigateTo(MusicPlayTabFragment.newInstance())
            }
            LiveTrackReporter.trackAppClick(
                "public_audio",
                if (DranoLorState.currentRoom?.checkIsOwner(AuthSession.userId) == true) "play_music" else "add_music"
            )
        }

        // The module config is read once at bind time and passed to the listener; later config
        // changes reach it only after another bind.
        mBinding?.topImageView10?.setOnClickListener(
            KtvRankClickListener(
                ConfigManager.moduleConfigHolder.get()
            )
        )

        // 甜蜜空间入口：cp_space_url 非空且不在甜蜜小窝（show_type=29）时展示
        val hasCpSpace = !roomInfo?.ext?.cp_space_url.isNullish() && roomInfo?.show_type != 29
        // Shown only when cp_space_url is present and the room is not in nest mode (show_type 29).
        // The click handler re-reads the URL from the current room.
        mBinding?.topImageView12?.isVisible = hasCpSpace
        mBinding?.topImageView12?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                openLoveSpaceWeb()
            }
        })
        // takeUnless yields null in an AI scene, so the run block hides the view. A null isAiScene
        // counts as false, which leaves the view visible.
        mBinding?.topImageView6?.takeUnless { DranoLorState.currentRoom?.isAiScene ?: false }?.apply {
            this@apply.isVisible = true
        } ?: run {
            mBinding?.topImageView6?.isVisible = false
        }
        mBinding?.topImageView6?.setOnClickListener(AiSceneClickListener())

        // 家族入口
        mBinding?.topBarLayout?.isVisible = roomInfo?.isFamilyRoom() == true
        // The listener keeps the bind-time roomInfo rather than reading the current room.
        mBinding?.topBarLayout?.setOnClickListener(FamilyInfoClickListener(roomInfo))
        // the family task tip and 申请加入
        mBinding?.topImageView7?.setOnClickListener(FamilyTaskClickListener())
        mBinding?.stateTextView2?.setOnClickListener(ApplyJoinFamilyClickListener())

        // 厅点击
        mBinding?.hallEntrance?.isVisible = roomInfo?.isHallRoom() == true
        // The listener is attached even when the entrance is hidden; visibility alone stops the
        // clicks.
        mBinding?.hallEntrance?.setOnClickListener(HallInfoClickListener())

        mBinding?.topImageView16?.setOnClickListener(SongClickListener())
        // The top menu (leave, minimise, own-room settings) opens in every room.
        mBinding?.topImageView15?.setOnClickListener(TopMenuClickListener())

    }

    /**
     * Has an empty body; calling it changes nothing.
     */
    fun updateKtvView() {
    }

    /**
     * A null taskNum returns before touching the view; a count shows and binds the tip. Nothing
     * here hides it again.
     */
    fun updateThreeMicTaskTip(taskNum: Int? = null, isRefreshByApi: Boolean = true) {
        val count = taskNum ?: return
        mBinding?.threeMicTaskTipView?.isVisible = true
        mBinding?.threeMicTaskTipView?.bindData(count)
    }

    fun showKtvWeekRank(value: Boolean) {
        mBinding?.topImageView10?.isVisible = value
    }

    /**
     * Exposes the audience container; it is null only when mBinding has been cleared.
     */
    fun getAudienceList(): LinearLayout? {
        return mBinding?.linearLayout2
    }

    /**
     * 显示家族任务提示
     */
    fun showFamilyTaskTip(isFamily: Boolean) {
        // The tip needs both a family room and a visible topBarLayout, which initViewByData sets
        // only for family rooms, so calling this before a bind keeps the tip hidden.
        if (!isFamily || mBinding?.topBarLayout?.isVisible != true) {
            mBinding?.topImageView7?.isVisible = false
            return
        }

        mBinding?.topImageView7?.isVisible = true
    }

    fun onKtvStateChanged(isCurrentBroadcast: Boolean) {
        // Only changes the background color for the broadcast state; text and visibility stay as
        // they are.
        mBinding?.stateLinearLayout2?.apply {
            if (isCurrentBroadcast) {
                // 选中状态样式
                setNormalBackgroundColor(Color.parseColor("#975DFF"))
            } else {
                // 未选中状态样式
                setNormalBackgroundColor(Color.parseColor("#33FFFFFF"))
            }
        }
    }

    /**
     * KTV沉浸模式状态恢复
     */
    private fun initKtvImmersionMode() {
        // Same styling as the immersion block in initViewByData; called after each toggle so the
        // button matches the new flag.
        if (DranoLorState.isMicLocked) {
            mBinding?.stateLinearLayout1?.setNormalBackgroundColor(Color.parseColor("#4dffffff"))
            mBinding?.topImageView9?.setImageResource(ResourceIds.ktvImmersionOnIcon)
            mBinding?.textView4?.text = "取消沉浸"
        } else {
            mBinding?.stateLinearLayout1?.setNormalBackgroundColor(Color.parseColor("#1affffff"))
            mBinding?.topImageView9?.setImageResource(ResourceIds.ktvImmersionOffIcon)
            mBinding?.textView4?.text = "沉浸模式"
        }
    }


    /**
     * Maps mode 30 show_type values 24 to 27 to sub-type labels; anything else gives an empty
     * string.
     */
    private fun getKtvSubTypeName(showType: Int): String {
        return when (showType) {
            24 -> "主唱表演"
            25 -> "男女对唱"
            26 -> "组队K歌"
            27 -> "欢乐合唱"
            else -> ""
        }
    }



    /**
     * Reads the URL from the current room at call time and shows a toast instead of routing when
     * it is missing.
     */
    fun openLoveSpaceWeb() {
        var url = DranoLorState.currentRoom?.ext?.cp_space_url
        if (url.isNullish()) {
            ToastUtils.showText("暂无法打开")
            return
        }
        var router = Router.buildRoute("/webview").addParameter("url", url)
        router.build()
    }

    /**
     * Re-derives the family label, apply button and family icon from the current room, unlike the
     * bind-time logic in initViewByData.
     */
    fun refreshJoinState() {
        val room = DranoLorState.currentRoom
        if (room?.isFamilyRoom() == true) {
            if (DranoLorState.currentRoom?.isInWhiteRoom() == true) {
                mBinding?.textView13?.isVisible = true
                mBinding?.stateTextView2?.isVisible = false
                mBinding?.topImageView16?.isVisible = false

            } else {
                // A request_join_id above 0 means the user already applied; a null id counts as 0
                // and goes to the member fetch.
                if ((DranoLorState.currentRoom?.ext?.request_join_id ?: 0) > 0) {
                    // 已申请过，按钮置为已申请状态
                    setJoinState()
                } else {
                    // 获取当前用户后根据是否已有家族刷新按钮
                    AuthSession.memberManager.fetchCurrentMember { member ->
                        if (member?.family != null) {
                            // 已经有家族，隐藏申请按钮
                            mBinding?.stateTextView2?.isVisible = false
                            // The user already has a family, so only the family icon stays
                            // visible.
                            mBinding?.topImageView16?.isVisible = true
                            mBinding?.textView13?.isVisible = false
                        } else {
                            // With no family, the apply button's alpha and text are reset from the
                            // "applied" style, but the button stays hidden.
                            mBinding?.textView13?.isVisible = false
                            mBinding?.stateTextView2?.isVisible = false
                            mBinding?.topImageView16?.isVisible = false
                            mBinding?.stateTextView2?.alpha = 1.0f
                            mBinding?.stateTextView2?.text = "申请加入"
                        }
                    }
                }
            }
        } else {
            mBinding?.stateTextView2?.isVisible = false
            mBinding?.topImageView16?.isVisible = false
            mBinding?.textView13?.isVisible = false
        }
    }

    /**
     * Delegates straight to the music entry view.
     */
    fun refreshSvga() {
        mBinding?.musicEnterView?.refreshSvga()
    }

    /**
     * Marks the apply button as already applied at half opacity, shows it, and hides the two views
     * that share its place.
     */
    fun setJoinState() {
        mBinding?.stateTextView2?.alpha = 0.5f // 添加透明度
        mBinding?.stateTextView2?.text = "已申请"
        mBinding?.stateTextView2?.isVisible = true
        mBinding?.topImageView16?.isVisible = false
        mBinding?.textView13?.isVisible = false
    }

    fun setSongInfo(info: SongInfo?) {
        // Mode 24 and white rooms never show the music entry, even with song info; otherwise a
        // null info hides it and a non-null one shows and binds it.
        if (DranoLorState.currentRoom?.mode == 24 || DranoLorState.currentRoom?.isInWhiteRoom() == true) {
            mBinding?.musicEnterView?.isVisible = false
            return
        }
        if (info == null) {
            mBinding?.musicEnterView?.isVisible = false
        } else {
            mBinding?.musicEnterView?.isVisible = true
            mBinding?.musicEnterView?.setSongInfo(info)
        }
    }

    /**
     * Checks run in order and the first match shows its toast and stops: mode 20 with show_type 19
     * or 10, mode 24 with show_type 11, then screen share. A non-owner who passes them all gets no
     * feedback.
     */
    private fun changeRoomType() {
        if (DranoLorState.currentRoom?.mode == 20 && DranoLorState.currentRoom?.show_type == 19) {
            ToastUtils.showText("车队模式下不能切换房型")
            return
        }

        if (DranoLorState.currentRoom?.mode == 20 && DranoLorState.currentRoom?.show_type == 10) {
            ToastUtils.showText("KTV模式下不能切换房型")
            return
        }
        if (DranoLorState.currentRoom?.mode == 24 && DranoLorState.currentRoom?.show_type == 11) {
            ToastUtils.showText("锁房模式中不能切换房型")
            return
        }

        if (DranoLorState.currentRoom?.isShareScreenMode() == true) {
            ToastUtils.showText("投屏中不能切换房型")
            return
        }

        if (DranoLorState.currentRoom?.checkIsOwner(AuthSession.userId) == true) {
            EventBusProxy.post(
                DialogEvent("change_type")
            )
        }
    }

    private fun bindCpNestModeButton(room: DranoLorRoom?) {
        // Only CP official rooms get the capsule; for any other room, the else branch tears down
        // the listener, the parent's touch delegate and the popup.
        val isCpRoom = room?.isCpOfficialRoom() == true
        val container = mBinding?.cpNestModeButton
        val tvLabel = mBinding?.textView3
        if (isCpRoom) {
            container?.isVisible = true
            tvLabel?.text = getCpNestModeLabel(room)
            // 胶囊后缀仅标示当前 CP 显示模式，进房时不自动拉弹窗；点击顶部胶囊才展开
            container?.isClickable = true
            // Stamps the room-name suppression window before opening, so the same tap cannot also
            // reach the room-name listener.
            container?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    markSuppressRoomNameClick()
                    showCpNestModePopup(v)
                }
            })
            // Enlarges the tap area through the parent's TouchDelegate once layout is done.
            expandCpNestModeHitRect(container)
        } else {
            // Clearing touchDelegate removes whatever delegate the parent held, not only the one
            // set for the capsule.
            container?.isVisible = false
            container?.setOnClickListener(null)
            (container?.parent as? View)?.touchDelegate = null
            dismissCpNestModePopup()
        }
    }

    private fun markSuppressRoomNameClick() {
        // uptimeMillis is monotonic, so a wall-clock change cannot stretch the window; e.g. a tap
        // at 10000 ms blocks room-name clicks until 10400 ms.
        suppressRoomNameClickUntil = SystemClock.uptimeMillis() + 400L
    }

    /**
     * 胶囊点击区域上下左右各扩大 8dp，提高易点性。
     */
    private fun expandCpNestModeHitRect(container: View?) {
        // post defers the work until after layout so the size is known. If the capsule is hidden
        // or still 0 wide at that point, no delegate is set. With density 3 the hit rect grows by
        // 24 px per side, e.g. 100x40 becomes 148x88. A parent holds one delegate, so this
        // replaces any earlier one.
        if (container == null) return
        val parent = container.parent as? View ?: return
        container.post {
            if (container.isVisible && container.width > 0 && container.height > 0) {
                val hit = Rect()
                container.getHitRect(hit)
                val density = resources.displayMetrics.density
                val extraH = (8 * density).toInt()
                val extraV = (8 * density).toInt()
                hit.inset(-extraH, -extraV)
                parent.touchDelegate = TouchDelegate(hit, container)
            }
        }
    }

    /** 胶囊上展示：生效中的模式 */
    private fun getCpNestModeLabel(roomInfo: DranoLorRoom?): String {
        // Show_type 29 counts as the nest; every other value, including null, reads as the living
        // room.
        return if (isCpTelroZoMode(roomInfo)) "甜蜜小窝" else "客厅"
    }

    private fun isCpTelroZoMode(roomInfo: DranoLorRoom?): Boolean =
        roomInfo?.show_type == 29

    @SuppressLint("ClickableViewAccessibility")
    private fun showCpNestModePopup(anchor: View?) {
        // Any open popup is closed first, so at most one is tracked in mPopupWindow.
        if (anchor == null) return
        dismissCpNestModePopup()
        val popupView = LayoutInflater.from(context).inflate(R.layout.view_cp_nest_mode_popup, null)
        // The checkmark follows the current room's show_type, not the bind-time roomInfo.
        val showTelroZo = isCpTelroZoMode(DranoLorState.currentRoom)
        // 选中项蓝字；未选中黑字；选中右侧蓝色对勾
        val selectedColor = Color.parseColor("#0095FF") // 蓝色 #0095FF
        val normalColor = Color.parseColor("#000000")
        val tvSweet = popupView.findViewById<TextView>(R.id.cpTelroZoText)
        val tvGuest = popupView.findViewById<TextView>(R.id.cpGuestText)
        val checkSweet = popupView.findViewById<ImageView>(R.id.cpTelroZoCheck)
        val checkGuest = popupView.findViewById<ImageView>(R.id.cpGuestCheck)
        tvSweet?.setTextColor(if (showTelroZo) selectedColor else normalColor)
        tvGuest?.setTextColor(if (!showTelroZo) selectedColor else normalColor)
        checkSweet?.isVisible = showTelroZo
        checkGuest?.isVisible = !showTelroZo
        // Keeps taps on empty parts of the popup from passing through to views underneath.
        popupView.isClickable = true

        popupView.findViewById<View>(R.id.cpGuestItem)?.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    markSuppressRoomNameClick()
                    dismissCpNestModePopup()
                    // -1 requests the living room; switchCpNestShowType drops it if the room is
                    // already out of nest mode.
                    switchCpNestShowType(-1)
                }
            },
        )
        popupView.findViewById<View>(R.id.cpTelroZoItem)?.setOnClickListener(
            object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    markSuppressRoomNameClick()
                    dismissCpNestModePopup()
                    switchCpNestShowType(29)
                }
            },
        )

        popupView.clipToOutline = true
        val density = resources.displayMetrics.density
        // Converts dp to px with rounding; e.g. density 2.75 gives 286 by 190 px.
        val popupWidth = (104 * density + 0.5f).toInt()
        val popupHeight = (69 * density + 0.5f).toInt()
        val popup = PopupWindow(popupView, popupWidth, popupHeight, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.elevation = 8f
        // 与胶囊竖向留出间距
        val gap = (7 * density + 0.5f).toInt()
        // 点弹窗外自动消失时同样吞掉后续 click，避免误开编辑房间
        popup.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                // A touch outside counts as a dismissal: it extends the suppression window, closes
                // the popup and consumes the event.
                markSuppressRoomNameClick()
                dismissCpNestModePopup()
                true
            } else {
                false
            }
        }
        // Runs on every dismissal, including the ones this view triggers itself, so each close
        // path restarts the 400 ms window.
        popup.setOnDismissListener {
            markSuppressRoomNameClick()
        }
        popup.showAsDropDown(anchor, 0, gap)
        // Kept so dismissCpNestModePopup can close it from the item handlers and from a rebind.
        mPopupWindow = popup
    }

    /**
     * Closing a shown popup also fires its dismiss listener, which marks the suppression window
     * again.
     */
    private fun dismissCpNestModePopup() {
        mPopupWindow?.dismiss()
        mPopupWindow = null
    }

    /**
     * 目标模式与当前模式不同时才回调切换。
     */
    private fun switchCpNestShowType(targetShowType: Int) {
        // Only show_type 29 counts as nest mode. E.g. current show_type 5 and target -1 are both
        // non-nest, so no callback fires.
        val room = DranoLorState.currentRoom
        val currentTelroZo = room?.show_type == 29
        val targetTelroZo = targetShowType == 29
        if (currentTelroZo == targetTelroZo) return
        onCpNestShowTypeSwitch?.invoke(targetShowType)
    }

    private fun showGuide(anchor: View) {
        // The flag is written before the popup is shown, so the guide appears at most once per
        // stored flag, and only for owners outside modes 100 and 24.
        if (StorageManager.notClearStorage
                .getBoolean("has_show_lock_room_guide")
        ) return

        if (DranoLorState.currentRoom?.checkIsOwner(AuthSession.userId) != true || DranoLorState.currentRoom?.mode == 100 || DranoLorState.currentRoom?.mode == 24)
            return

        StorageManager.notClearStorage.putBoolean("has_show_lock_room_guide", true)
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_view_switch, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = popupView
        val closeButton = popupView?.findViewById<ImageView>(R.id.guide_close_button)
        closeButton?.setOnClickListener {
            popupWindow.dismiss()
        }
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
        popupWindow.isOutsideTouchable = true // 设置点击外部可消失
        popupWindow.isFocusable = true // 设置可获取焦点
        popupWindow.showAsDropDown(anchor)
    }


    /**
     * Does nothing when the config or its room-level URL is missing or empty.
     */
    private fun openRoomLevelRuleWeb() {
        val url = ConfigManager.configurationHolder.get()
            ?.h5_common_cfg
            ?.room_level_rule_url
        if (url.isNullOrEmpty()) return
        Router.buildRoute("/webview_dialog")
            .addParameter("url", url)
            .addParameter("show_title_bar", false)
            .build()
    }

    private fun bindRoomFollow(roomInfo: DranoLorRoom?) {
        // The follow button exists only in modes 24 and 20 and never for the owner. mCurrentMember
        // is the member captured at construction.
        val isTargetMode = roomInfo?.mode == 24 || roomInfo?.mode == 20
        val currentUid = mCurrentMember?.id
        // 房主不显示关注
        val isSelf = roomInfo?.checkIsOwner(currentUid) == true
        if (!isTargetMode || isSelf) {
            mBinding?.stateTextView8?.isVisible = false
            mBinding?.stateTextView8?.setOnClickListener(null)
            return
        }

        mBinding?.stateTextView8?.isVisible = true
        // relation 1 means followed; that drives both the selected style and the label.
        val isFollowed = roomInfo?.relation == 1
        mBinding?.stateTextView8?.isSelected = isFollowed
        mBinding?.stateTextView8?.text = if (isFollowed) "已关注" else "关注"
        mBinding?.stateTextView8?.setOnClickListener(BindRoomFollowClickListener())
    }


}
