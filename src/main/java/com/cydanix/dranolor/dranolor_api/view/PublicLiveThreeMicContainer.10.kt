package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranolor.callback.RecruitCallback
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveThreeMicContainerBinding
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.common.util.isNullish
import app.config6.ConfigManager
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import dranolor.room.MicRedPacketManager
import dranolor.room.SvgaDownloadChecker
import app.session.AuthSession
import app.dranolor.state.DranoLorState
import util.dp2px

// Declared in other parts of this class: adjustViewWhenConnect, bindAllRelations, bindSmallMicData,
// getGuestsRelation, getMeAndGuestRelation, initSmallMicData, onFemaleMicChange, openOrCloseTraining,
// refreshAllRelations, reportExceptionData, resetAllItem, resetFemaleUI, resetMaleUI, showGuestsGameInfo,
// hideGuestRewardPoints, showGameInfo, stopCountDown, stopFemaleCountDown, transferToFamilyRoom,
// updateOnMicGuideView.
class PublicLiveThreeMicContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), RecruitCallback {
    //女嘉宾
    private var mFemaleMember: DranoLorMember? = null
    //男嘉宾
    private var mMaleMember: DranoLorMember? = null

    private var mBinding: PublicLiveThreeMicContainerBinding? = null

    private var mSelf: Member? = null

    private var isShowingRedPacketGuide: Boolean = false

    //各位置的亲密度连线视图
    private var mIntimacyMap: HashMap<Int, PublicLiveIntimacyConnectView> = HashMap()

    private var hasCheck: Boolean = false

    //是否黑色房
    private var isBlackRoom = false

    /**
     * 绑定全部数据
     *
     * @param room          房间信息
     * @param isBlackRoom   是否黑色房
     * @param isRelationRefresh   是否重新刷新亲密度关系
     */
    fun bindAllData(room: DranoLorRoom?, isBlackRoom: Boolean, isFromSelf: Boolean, isRelationRefresh: Boolean) {

        // Runs on the first bind and whenever the black-room flag flips. hasCheck is set first, so
        // later binds with an unchanged flag skip the check.
        if (this.isBlackRoom != isBlackRoom || hasCheck.not()) {
            hasCheck = true
            //麦位类型变化，或还未校验时，主动校验一次
            MicRedPacketManager.checkShowDialog(0)
        }

        // Stored only after the comparison above; assigning it earlier would hide the flip.
        this.isBlackRoom = isBlackRoom

        // With no mic areas, all seat binding is skipped. The intimacy lines and mic guide further
        // down still run, using whatever guests were kept from the previous bind.
        if (room?.mic_areas.isNullOrEmpty()) {
            reportExceptionData(
                room?.id ?: "empty", room?.mode ?: -1, 0, false, "mic_areas is null or empty"
            )
        } else {
            val hasZeroMic = room?.mic_areas?.any { it.mic_num == null || it.mic_num == 0 } ?: false
            val expectedSize = if (isBlackRoom) 6 else 3
            // A black room expects 6 mic areas and the three-mic layout 3. A size mismatch, or any
            // area whose mic_num is null or 0, is only reported; binding still goes ahead.
            if (room?.mic_areas?.size != expectedSize || hasZeroMic) {
                reportExceptionData(
                    room?.id ?: "empty",
                    room?.mode ?: -1,
                    room?.mic_areas?.size ?: -1,
                    hasZeroMic,
                    "mic_areas size is wrong or miss mic_nun"
                )
            }

            val hostUidFromMicArea = room?.ext?.leader?.id
            val hostMember = room?.getMemberById(hostUidFromMicArea)
            val leaderMicState = room?.getMicStateInfoByMemberId(hostUidFromMicArea)
            // The host is shown only if the leader id resolves to a room member and that member's
            // mic state is seat 1. Otherwise seat 1 is drawn empty.
            if (hostMember != null && leaderMicState?.mic_num == 1) {
                //主持人设置
                val avatarSvga = hostMember.brand?.svga_name
                val avatarSvgaPath = GiftResUtil.getSvgaFilePath(context, avatarSvga)
                // A download starts only when a frame name is set but no local file exists yet.
                // This bind then shows the avatar without the frame; a later bind picks up the
                // file path.
                if (avatarSvga.isNullOrEmpty().not() && avatarSvgaPath.isNullOrEmpty()) {
                    //下载头像框
                    SvgaDownloadChecker.downloadAvatarSvga(avatarSvga)
                }
                mBinding?.micAvatarView3?.setMember(hostMember)
                mBinding?.micAvatarView3?.showAvatarWithPath(hostMember?.avatar_url, avatarSvgaPath)
                mBinding?.textView23?.text = hostMember?.nickname ?: ""

                if (DranoLorState.getCurrentRoom()?.isNeedShowGameInfo() == true) {
                    //主持人游戏信息显示隐藏
                    showGameInfo(
                        mBinding?.stateLinearLayout4,
                        mBinding?.textView18,
                        hostMember?.game_nickname,
                        mBinding?.stateTextView3,
                        hostMember?.show_sub_tags,
                        mBinding?.imageView8,
                        hostMember?.id == mSelf?.id

                    )
                } else {
                    //主持人游戏信息隐藏
                    mBinding?.stateLinearLayout4?.gone()
                    mBinding?.stateTextView3?.gone()
                }
            } else {
                //显示空麦位
                mBinding?.micAvatarView3?.setMember(null)
                mBinding?.micAvatarView3?.showEmpty(ResourceIds.emptyMicIcon)
                mBinding?.textView23?.text = "暂无主持"
                mBinding?.stateLinearLayout4?.gone()
                mBinding?.stateTextView3?.gone()
            }
            //主持人是自己时显示主持人操作按钮，否则隐藏
            if (hostUidFromMicArea == AuthSession.getUserId()) {
                mBinding?.imageView7?.makeVisible()
                mBinding?.textView5?.makeVisible()
                when (room?.mode) {
                    20 -> {
                        // In mode 20 with show_type 19, the host buttons are hidden again right
                        // after being shown above. The label text is still set.
                        if (room?.show_type == 19) {
                            mBinding?.imageView7?.gone()
                            mBinding?.textView5?.gone()
                        }
                        //黑色召集麦位显示逻辑
                        mBinding?.textView5?.text = "开黑召集"
                        mBinding?.textView24?.gone()
                        mBinding?.textView25?.gone()
                        mBinding?.textView25?.setOnClickListener(object :
                            NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View) {
                                //跳转家族房
                                transferToFamilyRoom()
                            }
                        })
                        hideGuestRewardPoints()
                    }

                    24 -> {
                        // In mode 24 the host buttons are always hidden. Only show_type 11 decides
                        // whether the lock button reads as close or open.
                        mBinding?.imageView7?.gone()
                        mBinding?.textView5?.gone()
                        mBinding?.textView5?.text = "召集小姐姐"
                        mBinding?.textView24?.gone()
                        mBinding?.textView25?.gone()
                        if (room?.show_type == 11) {
                            mBinding?.textView24?.text = "关闭锁房"
                            mBinding?.imageView7?.gone()
                            mBinding?.textView5?.gone()
                        } else {
                            mBinding?.textView24?.text = "开启锁房"
                        }
                        mBinding?.textView24?.setOnClickListener(object : NoDoubleClickListener() {
                            override fun onNoDoubleClick(v: View) {
                                //开启或关闭锁房
                                openOrCloseTraining()
                            }
                        })

                    }
                }
                //主持人操作按钮点击
                mBinding?.imageView7?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                    }
                })
            } else {
                mBinding?.imageView7?.gone()
                mBinding?.textView5?.gone()
            }

            //男嘉宾设置
            val maleMicCard = room?.mic_areas?.find { it.mic_num == 2 } //男嘉宾在麦位数据
            // Seat 2 holds the male guest and seat 3 the female guest. A uid with no matching room
            // member resets the seat just as an empty uid does.
            if (!isNullish(maleMicCard?.uid)) {
                val maleMember = room?.getMemberById(maleMicCard?.uid)
                if (maleMember != null) {
                    // The seat background is set only on an empty-to-occupied change. It must run
                    // before mMaleMember is overwritten on the next line.
                    if (mMaleMember == null) mBinding?.frameLayout8?.setBackgroundResource(
                        ResourceIds.micBackground
                    )
                    mMaleMember = maleMember
                    mBinding?.imageView11?.visibility = View.GONE
                    mBinding?.micAvatarView2?.visibility = View.VISIBLE

                    mBinding?.imageView29?.visibility = if (maleMember.is_meng_new_b()) View.VISIBLE else View.GONE
                    mBinding?.imageView30?.visibility = if (maleMember.is_meng_new_b()) View.VISIBLE else View.GONE

                    val avatarSvga = maleMember?.brand?.svga_name



                    val avatarSvgaPath = GiftResUtil.getSvgaFilePath(
                        context,
                        maleMember?.brand?.svga_name
                    )
                    if (avatarSvga.isNullOrEmpty().not() && avatarSvgaPath.isNullOrEmpty()) {
                        //下载头像框
                        SvgaDownloadChecker.downloadAvatarSvga(avatarSvga)
                    }
                    mBinding?.micAvatarView2?.setMember(maleMember)
                    mBinding?.micAvatarView2?.showAvatarWithPath(maleMember?.avatar_url, avatarSvgaPath)
                    mBinding?.textView21?.text = maleMember?.nickname ?: ""
                    mBinding?.textView22?.text = maleMember?.nickname ?: ""
                    mBinding?.textView21?.typeface = Typeface.DEFAULT_BOLD
                    mBinding?.textView22?.typeface = Typeface.DEFAULT_BOLD
                    mBinding?.stateConstraintLayout2?.visibility = View.GONE
                    if (mSelf?.isFemale() == true && isBlackRoom.not() && (mSelf?.family_role == 5 || mSelf?.family_role == 4)) {
                        //自己是女生且家族角色为 5 或 4 时绑定红包进度条
                        mBinding?.redPackageProgressView?.bindData(maleMember)
                    } else {
                        mBinding?.redPackageProgressView?.visibility = View.GONE
                    }
                    //停止倒计时
                    stopCountDown()
                } else {
                    resetMaleUI()
                }
            } else {
                resetMaleUI()
            }
            //女嘉宾设置
            val femaleMicCard = room?.mic_areas?.find { it.mic_num == 3 }//女嘉宾在麦位数据
            // Runs before mFemaleMember is reassigned below, so onFemaleMicChange still sees the
            // previous guest. Two null ids count as equal, so an empty seat staying empty triggers
            // no call. The male seat has no such change hook.
            if (!(mFemaleMember?.id == femaleMicCard?.uid)) {
                onFemaleMicChange(femaleMicCard?.uid)
            }
            if (!isNullish(femaleMicCard?.uid)) {
                val femaleMember = room?.getMemberById(femaleMicCard?.uid)
                if (femaleMember != null) {
                    // Same empty-to-occupied check as the male seat, so it must stay before
                    // mFemaleMember is assigned.
                    if (mFemaleMember == null) mBinding?.frameLayout7?.setBackgroundResource(
                        ResourceIds.micBackground
                    )
                    mFemaleMember = femaleMember
                    mBinding?.imageView10?.visibility = View.GONE
                    mBinding?.micAvatarView1?.visibility = View.VISIBLE

                    mBinding?.imageView1?.visibility = if (femaleMember.is_meng_new_b()) View.VISIBLE else View.GONE
                    mBinding?.imageView2?.visibility = if (femaleMember.is_meng_new_b()) View.VISIBLE else View.GONE


                    val gSvgaPathFemale = GiftResUtil.getSvgaFilePath(
                        context,
                        femaleMember?.brand?.svga_name
                    )
                    val svga_name = femaleMember?.brand?.svga_name
                    if (svga_name.isNullOrEmpty().not() && gSvgaPathFemale.isNullOrEmpty()) {
                        //下载头像框
                        SvgaDownloadChecker.downloadAvatarSvga(svga_name)
                    }

                    mBinding?.micAvatarView1?.setMember(femaleMember)
                    mBinding?.micAvatarView1?.showAvatarWithPath(femaleMember?.avatar_url, gSvgaPathFemale)
                    mBinding?.textView12?.text = femaleMember?.nickname
                    mBinding?.textView13?.text = femaleMember?.nickname
                    mBinding?.textView12?.typeface = Typeface.DEFAULT_BOLD
                    mBinding?.textView13?.typeface = Typeface.DEFAULT_BOLD
                    // A newly bound female guest always clears the red packet guide state and
                    // stops its effect.
                    isShowingRedPacketGuide = false
                    mBinding?.svgaImageView6?.stopEffect()
                    mBinding?.stateConstraintLayout1?.visibility = View.GONE

                    //停止倒计时
                    stopFemaleCountDown()

                } else {
                    resetFemaleUI()
                }
            } else {
                resetFemaleUI()

            }
            // Only the one-guest cases adjust the layout here. With both guests or neither on the
            // mic, these views keep their current state.
            if (mMaleMember == null && mFemaleMember != null) {
                //只有女嘉宾在麦上
                mBinding?.frameLayout7?.setBackgroundResource(ResourceIds.micBackground)
                adjustViewWhenConnect(false)
                showGuestsGameInfo(false)
            } else if (mMaleMember != null && mFemaleMember == null) {
                //只有男嘉宾在麦上
                adjustViewWhenConnect(false)
                showGuestsGameInfo(false)
                mBinding?.frameLayout8?.setBackgroundResource(ResourceIds.micBackground)
            }

            //嘉宾之间的亲密关系
            getGuestsRelation()
            //自己与嘉宾的亲密关系
            getMeAndGuestRelation()

            // Small mic seats are bound only in a black room and only for a non-null room. The
            // step-guide icon is always hidden there.
            if (isBlackRoom) {
                if (room != null) {
                    initSmallMicData()
                    bindSmallMicData(room, isFromSelf)
                }
                mBinding?.imageView26?.visibility = View.GONE
            } else {
                mBinding?.also {
                    //三麦隐藏小麦位
                    it.micItemView1.visibility = View.GONE
                    it.micItemView2.visibility = View.GONE
                    it.micItemView3.visibility = View.GONE
                    // The 72dp size is set on every three-mic bind, so these items start at that
                    // size whatever they were given before.
                    it.micItemView1.setAvatarSize(72.dp2px())
                    it.micItemView2.setAvatarSize(72.dp2px())
                    it.micItemView3.setAvatarSize(72.dp2px())
                    resetAllItem()
                    //三麦隐藏小麦位亲密关系
                    it.intimacyConnectView2.visibility = View.GONE
                    it.intimacyConnectView3.visibility = View.GONE
                    //引导配置显示与隐藏
                    val threeLiveRoomConfig =
                        (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.three_live_room_config
                    // The guide icon shows only when the three-mic room config gives an icon
                    // value; otherwise it stays hidden.
                    if (!isNullish(threeLiveRoomConfig?.three_live_room_step_guide_icon)) {
                        it.imageView26.visibility = View.VISIBLE
                        ImageLoader.loadImage(
                            it.imageView26,
                            threeLiveRoomConfig?.three_live_room_step_guide_icon
                        )
                    } else
                        it.imageView26.visibility = View.GONE
                }
            }
        }

        // Key 1 links the male and female guests, key 2 links small seats 1 and 2, and key 3 links
        // small seats 2 and 3. Keys with no view in the map are skipped.
        mIntimacyMap.get(1)?.setMLeftMember(mMaleMember)
        mIntimacyMap.get(1)?.setMRightMember(mFemaleMember)

        mIntimacyMap.get(2)?.setMLeftMember(mBinding?.micItemView1?.getBindData())
        mIntimacyMap.get(2)?.setMRightMember(mBinding?.micItemView2?.getBindData())

        mIntimacyMap.get(3)?.setMLeftMember(mBinding?.micItemView2?.getBindData())
        mIntimacyMap.get(3)?.setMRightMember(mBinding?.micItemView3?.getBindData())

        // Choose a refetch or a plain rebind of the relation data, after all seats above have been
        // bound.
        if (isRelationRefresh) {
            //重新获取亲密关系
            refreshAllRelations()
        } else {
            //绑定亲密关系
            bindAllRelations()
        }

        // Checked on every bind, including when the mic areas are empty.
        if (MicRedPacketManager.checkShowOnMicGuide()) {
            updateOnMicGuideView(true)
        } else {
            updateOnMicGuideView(false)
        }
    }
}
