/*
 * Renders one seat in a public live room's mic row: the avatar, nickname, owner and new flags,
 * optional game nickname and level, a mic-closed icon, a follow button with a popup tip, and a
 * small hand-hold button. The host calls bindData for an occupied seat, or lock or resetData for
 * an empty one. The state bean passed in goes back through ItemOperateListener when the avatar is
 * tapped. mDranoLorMember is the shared state: bindData sets it, lock and resetData clear it, and
 * notifySoundEffect, updateAttentionBtn and the tracking event read it, so those only act on a
 * member after bindData. Follow checks and follow requests go through DranoLorApi and update the
 * seat in asynchronous callbacks.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.fennevik.ktv.ApplauseGiftHelper
import com.fennevik.ktv.KtvRoleManager2
import com.cydanix.ClipboardHelper
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.ApplyRequestBean
import com.cydanix.dranolor.dranolor_api.popup.MicAttentionPopUpWindow
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.dranolor.state.DranoLorState
import dranolor.room.SvgaDownloadChecker
import api.DranoLorApi
import app.common.util.isNullish
import app.log6.LogFacade
import app.res.values.GiftConfig
import app.gift.resource.GiftResUtil
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import http.request
import app.common3.ToastUtils
import app.session.AuthSession
import app.display.dpToPx
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One mic seat. It inflates its own layout into itself, so the host only adds the view and feeds
 * it data.
 */
class PublicLiveMicItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    private val TAG = "PublicLiveMicItemView"

    private var mView: View? = null
    private var mListener: ItemOperateListener? = null
    private var mDranoLorMember: DranoLorMember? = null
    private var llGameNickname: LinearLayout? = null
    private var ivGameNickname: ImageView? = null
    private var tvGameNickname: TextView? = null
    private var ivCopy: ImageView? = null
    private var ivOwnerFlag: TextView? = null
    private var ivNewFlag: ImageView? = null
    private var llNickname: LinearLayout? = null
    private var tvNickname: TextView? = null
    private var tvMicPosition: TextView? = null
    private var tvGameLevel: TextView? = null
    private var llFillInfo: LinearLayout? = null
    /**
     * The JVM accessor names are changed so they don't clash with the explicit
     * getMPublicLiveMicAvatarView and setMPublicLiveMicAvatarView functions declared further down,
     * which would otherwise have the same JVM signatures.
     */
    @set:JvmName("setMPublicLiveMicAvatarViewValue") @get:JvmName("getMPublicLiveMicAvatarViewValue") var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null
    private var mIvMicClose: ImageView? = null
    private var tvAttention: TextView? = null
    private var ivKtvLeaderSinger: ImageView? = null

    // 牵手小按钮
    private var llHandHoldSmall: LinearLayout? = null
    private var tvHandHoldSmall: TextView? = null
    /**
     * This is read once, when the view is built. Every self check in this class except the
     * game-nickname click compares against this snapshot.
     */
    private var mSelfId: String? = AuthSession.userId

    // 麦位开闭 Bean
    var mMicNatureState: PublicLiveMicStateInfo? = null

    /**
     * Callbacks for taps. The member argument is null when the seat is empty, as set up by lock
     * and resetData.
     */
    interface ItemOperateListener {
        fun onAvatarClick(member: DranoLorMember?, mStateInfoBean: PublicLiveMicStateInfo?)

        fun onFillInfoClick(member: DranoLorMember?)
    }

    fun setItemOperateListener(listener: ItemOperateListener?) {
        mListener = listener
    }

    /**
     * The getter is renamed on the JVM so it doesn't clash with the explicit getBindData()
     * function declared near the end of the class.
     */
    @get:JvmName("bindDataValue")
    val bindData: DranoLorMember?
        get() = mDranoLorMember

    fun getMPublicLiveMicAvatarView(): PublicLiveMicAvatarView? {
        return mPublicLiveMicAvatarView
    }

    /**
     * All child references are nullable, and every later access uses a safe call. A missing id in
     * the layout therefore leaves that part idle instead of crashing.
     */
    init {
        mView = View.inflate(context, DranolorApiResourceIds.PUBLIC_LIVE_MIC_ITEM_LAYOUT, this)
        llGameNickname = mView?.findViewById(DranoLorApiConstants.LL_GAME_NICKNAME)
        ivGameNickname = mView?.findViewById(DranoLorApiConstants.IV_GAME_NICKNAME)
        tvGameNickname = mView?.findViewById(DranoLorApiConstants.TV_GAME_NICKNAME)
        ivCopy = mView?.findViewById(DranoLorApiConstants.IV_COPY)
        ivOwnerFlag = mView?.findViewById(DranoLorApiConstants.IV_OWNER_FLAG)
        ivNewFlag = mView?.findViewById(DranoLorApiConstants.IV_NEW_FLAG)
        llNickname = mView?.findViewById(DranoLorApiConstants.LL_NICKNAME)
        tvNickname = mView?.findViewById(DranoLorApiConstants.TV_NICKNAME)
        tvMicPosition = mView?.findViewById(DranoLorApiConstants.TV_MIC_POSITION)
        tvGameLevel = mView?.findViewById(DranoLorApiConstants.TV_GAME_LEVEL)
        llFillInfo = mView?.findViewById(DranoLorApiConstants.LL_FILL_INFO)
        mPublicLiveMicAvatarView = mView?.findViewById(DranoLorApiConstants.MIC_AVATAR_VIEW)
        // Gives the avatar fixed margins of 13dp and 5dp, converted to pixels for the current
        // screen density.
        mPublicLiveMicAvatarView?.setAvatarMargin(dpToPx(13), dpToPx(5))
        mExpressionCover = mView?.findViewById(DranoLorApiConstants.EXPRESSION_COVER)
        mIvMicClose = mView?.findViewById(DranoLorApiConstants.IV_MIC_CLOSE)
        tvAttention = mView?.findViewById(DranoLorApiConstants.TV_ATTENTION)
        ivKtvLeaderSinger = mView?.findViewById(DranoLorApiConstants.IV_KTV_LEADER_SINGER)
        llHandHoldSmall = mView?.findViewById(DranoLorApiConstants.LL_HAND_HOLD_SMALL)
        tvHandHoldSmall = mView?.findViewById(DranoLorApiConstants.TV_HAND_HOLD_SMALL)
    }


    // 关注房间内嘉宾
    private var attentionTip: MicAttentionPopUpWindow? = null
    /**
     * Sends a follow request for the member. On success it dismisses the popup and hides the
     * follow button. A non-zero code shows the server's error text, and a transport failure shows
     * a retry toast.
     */
    private fun applyFollow(member: Member?) {
        val followId: String? = member?.id
        if (isNullish(followId)) return
        if (followId.isNullOrBlank()) {
            ToastUtils.showToast("操作失败，未获取到对方信息！")
            GiftConfig.logger.e(TAG, "applyFollow failed, targetId id empty,return!")
            return
        }
        // Type 1 is sent as the follow type. The room id is parsed to an Int, and it becomes -1
        // when there is no current room.
        val applyRequestBean = ApplyRequestBean().apply {
            this.target_id = followId
            this.type = 1
            try {
                // If the room id is not numeric, toInt throws, the catch swallows the error, and
                // room_id keeps whatever ApplyRequestBean already held.
                this.room_id = DranoLorState.currentRoom?.id?.toInt() ?: -1
            } catch (e: Throwable) {
            }
        }
        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .followRelation(applyRequestBean)
            .enqueue(object : Callback<ResponseBaseBean<Int?>> {
                override fun onResponse(
                    call: Call<ResponseBaseBean<Int?>>,
                    response: Response<ResponseBaseBean<Int?>>
                ) {
                    // A null body fails this check and falls to the error toast with a null
                    // message.
                    if (response.body()?.code == 0) {
                        attentionTip?.dismiss()
                        tvAttention?.gone()
                        ToastUtils.showToast("关注成功")
                    } else {
                        ToastUtils.showErrorToast(response.body()?.error)
                    }
                }

                override fun onFailure(call: Call<ResponseBaseBean<Int?>>, t: Throwable) {
                    ToastUtils.showErrorToast("网络请求失败，请重试")
                }
            })
    }

    /**
     * 绑定数据
     *
     * @param member 麦上用户
     * @param mMicNatureState 麦位状态
     */
    fun bindData(
        member: DranoLorMember?,
        roomOwner: Boolean,
        mMicNatureState: PublicLiveMicStateInfo?,
        isNeedMute: Boolean = false,
        isCountFinished: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member" + member?.nickname)
        this.mMicNatureState = mMicNatureState
        // The mic-closed icon is updated before the null-member check, so an empty seat still
        // shows it when mic_switch_nature is 2.
        if (mMicNatureState?.mic_switch_nature == 2) {
            mIvMicClose?.makeVisible()
        } else {
            mIvMicClose?.gone()
        }
        // With a null member, everything except the bean and the mic-closed icon stays as it was.
        // Callers must use lock or resetData to clear the seat.
        if (member == null) {
            return
        }
        this.mDranoLorMember = member
        mPublicLiveMicAvatarView?.setMember(member)
        val isSelf = member.id == mSelfId
        tvMicPosition?.isVisible = false
        llNickname?.let {
            isNullish(member.nickname)
            it.isVisible = true
        }
        tvNickname?.text = member.nickname
        ivOwnerFlag?.isVisible = member.isRoomOwner()
        // 根据房间类型设置房主图标
        val isMode21 = DranoLorState.currentRoom?.mode == 21
        // Picks the owner badge background by room mode. Mode 21 has its own resource, and every
        // other mode, including a missing room, gets the default one.
        val ownerFlagResId = if (isMode21) {
            ResourceIds.OWNER_FLAG_BG_MODE_21
        } else {
            ResourceIds.OWNER_FLAG_BG
        }

        ivOwnerFlag?.setBackgroundResource(ownerFlagResId)
        ivNewFlag?.isVisible = member.is_meng_new_b()

        val brand = member.brand
        // If the member's brand names an animation file that isn't stored locally yet, a download
        // is started. This bind shows the avatar with the empty path, and the animation appears on
        // a later bind once the file exists.
        val svgPath = GiftResUtil.getSvgaFilePath(context, brand?.svga_name)
        val svga = brand?.svga_name
        if (!svga.isNullOrEmpty() && svgPath.isNullOrEmpty()) {
            SvgaDownloadChecker.downloadAvatarSvga(svga)
        }
        mPublicLiveMicAvatarView?.showAvatarWithPath(member.avatar_url, svgPath, isCountFinished)
        // When the room shows game info, the fill-info area is still made invisible. Only the
        // game-nickname row and the level tag are driven by member data.
        val needShowGameInfo = DranoLorState.currentRoom?.isNeedShowGameInfo() == true
        if (needShowGameInfo) {
            ivGameNickname?.isInvisible = true
            tvGameNickname?.isVisible = true
            llFillInfo?.makeInvisible()
            if (isSelf) {
                llGameNickname?.isVisible = true
                // Your own seat always shows the row, with a prompt text when no game nickname is
                // set, so you can tap it to edit.
                tvGameNickname?.text = member.game_nickname ?: "编辑游戏信息"
            } else {
                // On other seats the row is invisible but still takes its space when there is no
                // game nickname, which keeps the seat layouts aligned.
                llGameNickname?.isInvisible = isNullish(member.game_nickname)
                tvGameNickname?.text = member.game_nickname
            }
            tvGameLevel?.isVisible = !isNullish(member.show_sub_tags)
            tvGameLevel?.text = member.show_sub_tags
            ivCopy?.setImageResource(if (isSelf) ResourceIds.COPY_ICON_SELF else ResourceIds.COPY_ICON)
        } else {
            llGameNickname?.makeInvisible()
            ivGameNickname?.isInvisible = true
            tvGameLevel?.isGone = true
            llFillInfo?.makeInvisible()
        }
        // The lead-singer mark needs both conditions: the mic check must be on and the song
        // creator must be this member.
        if (ApplauseGiftHelper.isMicOn() && KtvRoleManager2.getSongCreatorId() == member.id) {
            ivKtvLeaderSinger?.makeVisible()
        } else {
            ivKtvLeaderSinger?.gone()
        }
        // Tapping the game nickname opens the fill-info callback for your own seat, using the
        // login id at tap time. For anyone else it copies the game nickname, or an empty string,
        // and logs a tracking event.
        llGameNickname?.setOnClickListener {
            if (member.id == AuthSession.userId) {
                mListener?.onFillInfoClick(mDranoLorMember)
            } else {
                ToastUtils.showToast("复制成功")
                this.sensorMutualClick("copy_id_avatar", true)
                ClipboardHelper.copyToClipboard(context, member.game_nickname?:"", "public_live_game_nickname")
            }
        }
        // The lambda captures the bean passed to this call, but it reads mDranoLorMember at tap
        // time.
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onAvatarClick(mDranoLorMember, mMicNatureState)
        }
        llFillInfo?.setOnClickListener {
            mListener?.onFillInfoClick(mDranoLorMember)
        }
    }


    /**
     * The avatar container gets 16dp added to the avatar size on each axis, while the expression
     * overlay gets the exact size. For example, 120px at density 3 gives a 168px container and a
     * 120px overlay.
     */
    fun setAvatarSize(avatarSize: Int) {
        val avatarLayoutParams = mPublicLiveMicAvatarView?.layoutParams
        avatarLayoutParams?.width = (avatarSize + dpToPx(16))
        avatarLayoutParams?.height = (avatarSize + dpToPx(16))
        mPublicLiveMicAvatarView?.layoutParams = avatarLayoutParams
        mExpressionCover?.setExpressionAndResultSize(avatarSize, avatarSize)
    }

    /**
     * 上麦占位
     */
    fun lock(positionNum: Int, mStateInfoBean: PublicLiveMicStateInfo?) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        llGameNickname?.isInvisible = true
        tvGameNickname?.isInvisible = true
        ivGameNickname?.isInvisible = true
        tvGameNickname?.text = "昵称"
        mPublicLiveMicAvatarView?.lockAvatar()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        llNickname?.isVisible = false
        ivOwnerFlag?.isVisible = false
        tvMicPosition?.isVisible = true
        val isMode20 = DranoLorState.currentRoom?.mode == 20
        // Mode 20 rooms show one fixed label. Other rooms show the seat number, so positionNum 3
        // gives "3号麦".
        val position = if (isMode20) "虚位以待" else "${positionNum}号麦"
        tvMicPosition?.text = position
        tvGameLevel?.isInvisible = true
        llFillInfo?.isGone = true
        // The copy icon and fill-info area get empty listeners. Taps on them do nothing, and the
        // previous member's handlers are dropped.
        ivCopy?.setOnClickListener {

        }
        // Taps on an empty seat still reach the host, with a null member and the given state bean.
        mPublicLiveMicAvatarView?.setOnClickListener { mListener?.onAvatarClick(null, mStateInfoBean) }
        llFillInfo?.setOnClickListener {

        }
    }

    fun setWaveRadius(radius: Int) {
        mPublicLiveMicAvatarView?.setWaveRadius(radius)
    }

    fun showRandomExpression(svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mExpressionCover?.showRandomExpression(svgaName, resultResId, gifUrl)
    }

    /**
     * 清除数据
     */
    fun resetData(positionNum: Int, mStateInfoBean: PublicLiveMicStateInfo?) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        llGameNickname?.isInvisible = true
        tvGameNickname?.isInvisible = true
        ivGameNickname?.isInvisible = true
        tvGameNickname?.text = "昵称"
        if (mPublicLiveMicAvatarView != null) {
            // Only mode 20 rooms get a specific default avatar resource. Every other mode passes 0
            // to showDefault.
            val defaultAvatarResId = if (DranoLorState.currentRoom?.mode == 20) {
                ResourceIds.DEFAULT_AVATAR_MODE_20
            } else {
                0
            }
            mPublicLiveMicAvatarView?.showDefault(defaultAvatarResId)
        }
        mPublicLiveMicAvatarView?.stopSpeakSound()
        llNickname?.isVisible = false
        ivOwnerFlag?.isVisible = false
        tvMicPosition?.isVisible = true
        val isMode20 = DranoLorState.currentRoom?.mode == 20
        val position = if (isMode20) "虚位以待" else "${positionNum}号麦"
        tvMicPosition?.text = position
        tvGameLevel?.isInvisible = true
        llFillInfo?.isGone = true
        ivKtvLeaderSinger?.isGone = true
        ivCopy?.setOnClickListener {

        }
        mPublicLiveMicAvatarView?.setOnClickListener { mListener?.onAvatarClick(null, mStateInfoBean) }
        llFillInfo?.setOnClickListener {

        }
        // The popup is dismissed and dropped. Because mDranoLorMember is now null, an
        // updateAttentionBtn response still in flight fails its id check and is discarded.
        tvAttention?.gone()
        attentionTip?.dismiss()
        attentionTip = null
        mExpressionCover?.reset()
        hiddenBuff()
    }

    /**
     * For your own seat and for other seats while no music plays, the speaking wave follows the
     * mic-open flag. For other seats it always starts while the room plays music.
     */
    fun notifySoundEffect() {
        val isSelf = mDranoLorMember?.id == mSelfId
        if (isSelf) {
            startSoundWithCheck()
        } else {
            // 房间播放音乐时始终展示说话音效
            val isPlayingMusic = DranoLorState.currentRoom?.isPlayingMusic() == true
            if (isPlayingMusic) {
                mPublicLiveMicAvatarView?.startSpeakSound()
            } else {
                startSoundWithCheck()
            }
        }
    }


    /**
     * Needs a prior bindData. With no member, or on your own seat, it only hides the button.
     */
    fun updateAttentionBtn() {
        val member = mDranoLorMember
        if (member == null || member.id == mSelfId) {
            tvAttention?.gone()
            return
        }
        val followedId = member.id ?: return
        // The follow tap is wired before the status request, so the button works when it becomes
        // visible.
        tvAttention?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                applyFollow(member)
            }
        })

        RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
            .getFollowInfo(listOf(followedId))
            .request {
                onSuccess { call, response ->
                    response?.let { memberFollowInfo ->
                        var isFollowed = false
                        // Members are matched by member_id, not by id. Follow types 1 and 3 count
                        // as already followed, and any other value or no match leaves the button
                        // visible.
                        memberFollowInfo.list?.forEach { followMember ->
                            if (followMember.member_id == member.member_id) {
                                if (followMember.follow_type == 1 || followMember.follow_type == 3) {
                                    isFollowed = true
                                }
                            }
                        }
                        // The seat may have been rebound or cleared while the request was in
                        // flight. A result for a member no longer shown is dropped.
                        if (mDranoLorMember?.id != followedId) return@let
                        if (isFollowed) {
                            tvAttention?.gone()
                        } else {
                            tvAttention?.makeVisible()
                            context?.let { content ->
                                attentionTip?.dismiss()
                                // Each not-followed result replaces the popup, dismissing the old
                                // one first, so only one tip stays attached to the button.
                                attentionTip = MicAttentionPopUpWindow(content)
                                attentionTip?.showAsDropDown(tvAttention)
                            }
                        }
                    }
                }
                // Both failure paths hide the button instead of showing a follow option for an
                // unknown status.
                onFailure { call, error ->
                    tvAttention?.gone()
                }
                onError { call, error ->
                    tvAttention?.gone()
                }
            }
    }

    /**
     * Lets the host replace the avatar view. Later calls act on the new view, but click listeners
     * from earlier binds stay on the old one.
     */
    fun setMPublicLiveMicAvatarView(view: PublicLiveMicAvatarView?) {
        this.mPublicLiveMicAvatarView = view
    }

    /**
     * Sends one click event with the room and the bound member's id. Both can be null when no room
     * or member is present.
     */
    private fun sensorMutualClick(elementContent: String, isSuccess: Boolean) {
        val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        tracker?.track(AnalyticsEvent("mutual_click_template").apply {
            put("\$title", "public_audio")
            put("\$element_content", elementContent)
            put("mutual_click_is_success", isSuccess)
            put("mutual_object_id", mDranoLorMember?.id)
            put("attachment_id", DranoLorState.currentRoom?.id)
        })
    }

    /**
     * Dismisses the popup so it isn't left showing after the seat leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attentionTip?.dismiss()
    }

    /**
     * Starts the speaking wave only when the member's mic is open. A null member stops it.
     */
    private fun startSoundWithCheck() {
        if (mDranoLorMember?.isMicOpen() == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    fun showBuff(skillBuffBean: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(skillBuffBean)
    }

    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }

    // 跟踪手持状态，防止重复更新
    private var mCurrentHandHoldStatus: Int = -1

    var onHandHoldClick: (() -> Unit)? = null

    fun getBindData(): DranoLorMember? = mDranoLorMember

    /**
     * Repeat calls with the same status are ignored. Statuses 0 and 2 show the same tappable
     * button, 1 shows the active text, and any other value hides it.
     */
    fun showHandHoldButton(status: Int) {
        if (mCurrentHandHoldStatus == status) return
        mCurrentHandHoldStatus = status

        when (status) {
            0 // 只有小按钮
            -> {
                llHandHoldSmall?.isVisible = true
                tvHandHoldSmall?.text = "去牵手"
                llHandHoldSmall?.setOnClickListener { onHandHoldClick?.invoke() }
            }

            1 -> {
                llHandHoldSmall?.isVisible = true
                tvHandHoldSmall?.text = "牵手中"
                // This makes the button non-clickable, but the earlier listener is kept. Going
                // back to 0 or 2 calls setOnClickListener, which makes the view clickable again.
                llHandHoldSmall?.isClickable = false
            }

            2 -> { // 只有小按钮
                llHandHoldSmall?.isVisible = true
                tvHandHoldSmall?.text = "去牵手"
                llHandHoldSmall?.setOnClickListener { onHandHoldClick?.invoke() }
            }

            else -> {
                llHandHoldSmall?.isGone = true
            }
        }
    }

    /**
     * Resetting the cached status makes the next showHandHoldButton call apply even if it repeats
     * the status it had before hiding.
     */
    fun hideHandHoldButton() {
        mCurrentHandHoldStatus = -1
        llHandHoldSmall?.isGone = true
    }
}
