/*
 * Renders a single microphone seat in a live room: it inflates its layout once, caches the child
 * views, and is then driven by bindData for an occupied seat or by lock/resetData for an empty
 * one. Each of these sets the avatar, the nickname or seat-number label, the owner/wedding/KTV
 * flags, the income box and the click handler, using the passed member and PublicLiveMicStateInfo
 * plus the global DranoLorState.currentRoom. mDranoLorMember holds the seat's member: bindData
 * sets it, lock and resetData clear it, and the click handler and notifySoundEffect read it. The
 * flags depend on each other's current visibility, so the order of bindData and setOwnerFlagText
 * calls changes what is shown.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.isNullish
import app.dranolor.state.DranoLorState
import app.gift.resource.GiftResUtil
import app.log6.LogFacade
import app.session.AuthSession
import app.spine.dp as dpToPx
import com.fennevik.ktv.ApplauseGiftHelper
import com.fennevik.ktv.KtvRoleManager2
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.IntimacyRelationViewData
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateLinearLayout
import dranolor.room.SvgaDownloadChecker

/**
 * 单个麦位 itemView
 */
class PublicLiveEasyMicItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Written only when bindData gets a non-null member, and set to null by lock and resetData; a
     * bindData call with a null member leaves the previous member in place.
     */
    private var mDranoLorMember: DranoLorMember? = null

    /** The member bound to this seat by the last bindData. */
    @get:JvmName("bindDataValue")
    val bindData: DranoLorMember?
        get() = mDranoLorMember
    /**
     * Log tag used by bindData.
     */
    private val TAG = "PublicLiveMicItemView"
    private var mView: View? = null
    private var ivOwnerFlag: TextView? = null
    private var ivNewFlag: ImageView? = null
    private var llNickname: LinearLayout? = null
    private var tvNickname: TextView? = null
    private var tvMicPosition: TextView? = null
    private var mIvMicClose: ImageView? = null
    var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null
    private var mIvMicAvatarBg: ImageView? = null
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null

    private var mLlIncome: StateLinearLayout? = null
    private var mTvIncome: TextView? = null
    private var ivKtvLeaderSinger: ImageView? = null
    private var ivWeddingRoleFlag: ImageView? = null

    /**
     * Read once from AuthSession at construction and never refreshed; compared with member ids to
     * detect the local user.
     */
    private var mSelfId: String? = null
    /**
     * Written only by bindData (including with null info); lock and resetData leave it unchanged.
     */
    var mMicStateInfo: PublicLiveMicStateInfo? = null

    /**
     * Single receiver for seat taps; replaced, not added to, by setItemOperateListener.
     */
    private var mListener: OnMicOperateListener? = null


    /**
     * 亲密关系
     */
    var mIntimacyInfo: IntimacyRelationViewData? = null

    init {
        // Because this view is passed as the root, the layout is attached here and the returned
        // view is this view itself, so the lookups below search this view's children.
        mView = View.inflate(context, DranolorApiResourceIds.public_live_easy_mic_item_view, this)

        ivOwnerFlag = mView?.findViewById(DranoLorApiConstants.iv_owner_flag)
        ivNewFlag = mView?.findViewById(DranoLorApiConstants.iv_new_flag)
        llNickname = mView?.findViewById(DranoLorApiConstants.ll_nickname)
        tvNickname = mView?.findViewById(DranoLorApiConstants.tv_nickname)
        tvMicPosition = mView?.findViewById(DranoLorApiConstants.tv_mic_position)
        mIvMicClose = mView?.findViewById(DranoLorApiConstants.iv_mic_close)

        mPublicLiveMicAvatarView = mView?.findViewById(DranoLorApiConstants.mic_avatar_view)
        mIvMicAvatarBg = mView?.findViewById(DranoLorApiConstants.iv_mic_avatar_bg)

        mExpressionCover = mView?.findViewById(DranoLorApiConstants.expression_cover)
        mLlIncome = mView?.findViewById(DranoLorApiConstants.ll_income)
        mTvIncome = mView?.findViewById(DranoLorApiConstants.tv_income)
        ivKtvLeaderSinger = mView?.findViewById(DranoLorApiConstants.iv_ktv_leader_singer)
        ivWeddingRoleFlag = mView?.findViewById(DranoLorApiConstants.iv_wedding_role_flag)
        // Captured here so every later bind compares against the same id.
        mSelfId = AuthSession.selfId()

    }


    /**
     * 绑定麦位信息
     */
    fun bindData(member: DranoLorMember?, showIncome: Boolean, info: PublicLiveMicStateInfo?, scaleAnim: Boolean = false) {


        LogFacade.info(TAG, "bindData :: member" + member?.nickname)


        mMicStateInfo = info

        // 麦位开关是否关闭
        val micSwitchNatureClose = info?.mic_switch_nature == 2
        // Runs before the null-member check, so the closed-seat icon updates even when no member
        // is bound; only mic_switch_nature == 2 shows it, and a null info hides it.
        if (micSwitchNatureClose) {
            mIvMicClose?.makeVisible()
        } else {
            mIvMicClose?.gone()
        }


        // With a null member nothing below runs, so avatar, nickname, flags and income keep
        // whatever the previous call left.
        if (member != null) {
            mDranoLorMember = member
            mPublicLiveMicAvatarView?.setMember(member)

            // 是否自己
            val isSelf = member.id == mSelfId

            // 空麦时的麦位号
            tvMicPosition?.visibility = GONE

            // 昵称
            llNickname?.run {
                isNullish(member.nickname)
                visibility = VISIBLE
            }
            tvNickname?.text = member.nickname

            // This reads the wedding flag visibility left by the previous bind, because that flag
            // is updated further down in this method.
            val isKtvRole = ApplauseGiftHelper.isMicOn() && (member.id == KtvRoleManager2.getSongCreatorId())
            val weddingRoleVisible =
                ivWeddingRoleFlag?.visibility == View.VISIBLE
            // Owner flag is shown only for the room owner who is not the current KTV song creator,
            // whose wedding flag is not showing, and whose room mode is neither 100 nor 50; e.g.
            // the owner in mode 21 with no song playing gets VISIBLE.
            ivOwnerFlag?.visibility = if (!(isKtvRole || weddingRoleVisible) && member.isRoomOwner() &&
                    DranoLorState.currentRoom?.mode != 100 &&
                    DranoLorState.currentRoom?.mode != 50
            ) VISIBLE else GONE


            ivNewFlag?.visibility = if (member.is_meng_new_b()) View.VISIBLE else View.GONE


            // In a wedding hall the owner flag is always hidden and a role label shown; checks run
            // in order bridegroom, bride, emcee, then a label chosen by seat number.
            if (DranoLorState.currentRoom?.isWeddingHall() == true) {
                ivWeddingRoleFlag?.visibility = View.VISIBLE
                ivOwnerFlag?.visibility = View.GONE
                when {
                    member.id == DranoLorState.currentRoom?.ext?.wedding_info?.bridegroom?.id -> {
                        ivWeddingRoleFlag?.setImageResource(ResourceIds.wedding_label_bridegroom)
                    }
                    member.id == DranoLorState.currentRoom?.ext?.wedding_info?.bride?.id -> {
                        ivWeddingRoleFlag?.setImageResource(ResourceIds.wedding_label_bride)
                    }
                    member.isEmcee() -> {
                        ivWeddingRoleFlag?.setImageResource(ResourceIds.wedding_label_emcee)
                    }
                    else -> {
                        // A null mic_num becomes 0, which getWeddingLabelRes maps to resource 0.
                        ivWeddingRoleFlag?.setImageResource(
                                getWeddingLabelRes(info?.mic_num ?: 0)
                        )
                    }
                }
            } else {
                ivWeddingRoleFlag?.visibility = View.GONE
            }

            // Runs after the wedding block and reuses wedding_info: the bridegroom id is labelled
            // "祝福人", the bride id "寿星", and everyone else has the owner flag hidden, overriding
            // the owner check above.
            if (DranoLorState.currentRoom?.isBirthdayHall() == true) {
                val birthdayInfo = DranoLorState.currentRoom?.ext?.wedding_info
                when {
                    member.id == birthdayInfo?.bridegroom?.id -> {
                        ivOwnerFlag?.text = "祝福人"
                        ivOwnerFlag?.visibility = View.VISIBLE
                    }
                    member.id == birthdayInfo?.bride?.id -> {
                        ivOwnerFlag?.text = "寿星"
                        ivOwnerFlag?.visibility = View.VISIBLE

                    }
                    else -> {
                        ivOwnerFlag?.visibility = View.GONE
                    }
                }
            }

            // The background is set whether or not the flag is currently visible.
            if (DranoLorState.currentRoom?.mode == 21) {
                ivOwnerFlag?.setBackgroundResource(ResourceIds.owner_flag_bg_mode_21)
            } else if (DranoLorState.currentRoom?.mode == 29) {
                ivOwnerFlag?.setBackgroundResource(ResourceIds.owner_flag_bg_mode_29)
            } else {
                ivOwnerFlag?.setBackgroundResource(ResourceIds.owner_flag_bg_default)
            }


            val resSvf = member.brand

            // 头像挂件本地不存在时下载
            val path = GiftResUtil.getSvgaFilePath(context, resSvf?.svga_name)
            // Downloads only when a frame name exists and no local file path was found; this bind
            // still passes that empty path on to the avatar view.
            if (!resSvf?.svga_name.isNullOrEmpty() && path.isNullOrEmpty()) {
                SvgaDownloadChecker.downloadAvatarSvga(resSvf?.svga_name)
            }

            // scaleAnim is forwarded as forceRefresh.
            mPublicLiveMicAvatarView?.showAvatarWithPath(
                    imagePath = member.avatar_url,
                    svgaPath = path,
                    forceRefresh = scaleAnim
            )

            // 麦位点击事件
            mPublicLiveMicAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mListener?.onMicItemClick(mDranoLorMember, info)
                }
            })

            // 是否显示收益
            if (DranoLorState.currentRoom?.mode == 50 && DranoLorState.currentRoom?.show_type != 29) {
                mLlIncome?.visibility = View.VISIBLE
                mTvIncome?.text = (info?.income_value ?: 0L).toString()
            } else if (showIncome && info?.mic_num != 1) {
                mLlIncome?.visibility = View.VISIBLE
                mTvIncome?.text = (info?.income_value ?: 0L).toString()
            } else {
                mLlIncome?.visibility = View.GONE
            }

            // Evaluated last, so a KTV song creator loses the owner flag even if the birthday
            // block above just showed it.
            if (ApplauseGiftHelper.isMicOn() && (member.id == KtvRoleManager2.getSongCreatorId())) {

                ivKtvLeaderSinger?.makeVisible()
                ivOwnerFlag?.visibility = View.GONE
            } else {
                ivKtvLeaderSinger?.gone()
            }

        }
    }


    /**
     * 显示 Buff
     */
    fun showBuff(buffBean: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(buffBean)
    }

    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    /* 播放表情 */
    fun showRandomExpression(svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mExpressionCover?.showRandomExpression(svgaName, resultResId, gifUrl)
    }

    /**
     * 锁定麦位
     *
     * @param micNumber 麦位号码
     */
    fun lock(index: Int, micNumber: Int, info: PublicLiveMicStateInfo?, showIncome: Boolean = false, topBarText: String? = null) {
        // Clears the bound member but leaves mMicStateInfo, the closed-seat icon, the expression
        // cover and the buff untouched.
        mDranoLorMember = null

        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.lockAvatar()
        mPublicLiveMicAvatarView?.stopSpeakSound()

        llNickname?.visibility = View.GONE
        tvMicPosition?.run {
            visibility = View.VISIBLE
            // topBarText replaces the default label; e.g. micNumber 3 with no topBarText gives
            // "3号麦".
            text = topBarText ?: "${micNumber}号麦"
        }

        ivKtvLeaderSinger?.gone()

        ivWeddingRoleFlag?.visibility = View.GONE
        ivOwnerFlag?.visibility = View.GONE

        // Same mode-50 rule as bindData, but here the seat-number test is micNumber == 0 rather
        // than mic_num == 1.
        if (DranoLorState.currentRoom?.mode == 50 && DranoLorState.currentRoom?.show_type != 29) {
            mLlIncome?.visibility = View.VISIBLE
            mTvIncome?.text = (info?.income_value ?: 0L).toString()
        } else if (micNumber == 0 || !showIncome) {
            mLlIncome?.visibility = View.GONE
        } else {
            mLlIncome?.visibility = View.VISIBLE
            mTvIncome?.text = info?.income_value?.toString() ?: "0"
        }

        // 麦位点击事件, 上麦
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onMicItemClick(null, info)
        }
    }

    /**
     * 重置头像
     *
     * @param micNumber 麦位号码
     */
    fun resetData(index: Int, micNumber: Int, info: PublicLiveMicStateInfo?, showIncome: Boolean = false, topBarText: String? = null, normalResId: Int = 0) {
        // Unlike lock, this also resets the expression cover and hides the buff.
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        // normalResId is handed to showDefault where lock uses lockAvatar.
        mPublicLiveMicAvatarView?.showDefault(normalResId)
        mPublicLiveMicAvatarView?.stopSpeakSound()

        llNickname?.visibility = View.GONE
        tvMicPosition?.run {
            visibility = View.VISIBLE
            text = topBarText ?: "${micNumber}号麦"
        }


        ivKtvLeaderSinger?.gone()
        ivWeddingRoleFlag?.visibility = View.GONE
        ivOwnerFlag?.visibility = View.GONE

        // Same income rule as lock.
        if (DranoLorState.currentRoom?.mode == 50 && DranoLorState.currentRoom?.show_type != 29) {
            mLlIncome?.visibility = View.VISIBLE
            mTvIncome?.text = (info?.income_value ?: 0L).toString()
        } else if (micNumber == 0 || !showIncome) {
            mLlIncome?.visibility = View.GONE
        } else {
            mLlIncome?.visibility = View.VISIBLE
            mTvIncome?.text = info?.income_value?.toString() ?: "0"
        }

        // 麦位点击事件, 上麦
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onMicItemClick(null, info)
        }

        // These two steps are what resetData adds over lock: clearing the expression overlay and
        // the buff.
        mExpressionCover?.reset()

        hiddenBuff()
    }

    /**
     * 麦位关闭标识
     */
    fun micCloseView(): ImageView? {
        // Exposes the closed-seat icon so callers can position or animate it directly.
        return mIvMicClose
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnMicOperateListener {

        /**
         * member is null when an empty or locked seat was tapped.
         */
        fun onMicItemClick(member: DranoLorMember?, info: PublicLiveMicStateInfo?)

    }

    /* 获取麦位绑定数据 */
    fun getBindData(): DranoLorMember? {
        // Same value as the bindData property; that property's JvmName keeps its JVM getter from
        // clashing with this method.
        return mDranoLorMember
    }



    private fun getWeddingLabelRes(position: Int): Int {
        // Seats 4, 5, 8, 9 share one label and 6, 7, 10, 11 another; any other seat yields 0.
        return when (position) {
            4, 5, 8, 9 -> {
                ResourceIds.wedding_label_mics_4_5_8_9
            }
            6, 7, 10, 11 -> {
                ResourceIds.wedding_label_mics_6_7_10_11
            }
            else -> 0
        }
    }



    /**
     * 手动绑定继续播放声音动画
     */
    fun notifySoundEffect() {
        // For the local user the animation always follows the mic state; for others, while the
        // room reports music playing it always runs, otherwise it follows the mic state.
        if (mDranoLorMember?.id == mSelfId) {
            startSoundWithCheck()
        } else {
            val isPk = DranoLorState.currentRoom?.isPlayingMusic() == true
            if (isPk) {
                mPublicLiveMicAvatarView?.startSpeakSound()
            } else {
                startSoundWithCheck()
            }
        }
    }

    /* 根据麦克风开关状态播放或停止说话动画 */
    private fun startSoundWithCheck() {
        // A null member or a null mic state counts as closed and stops the animation.
        if (mDranoLorMember?.isMicOpen() == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }

    fun setIntimacyInfo(intimacyRelation1: PersonsIntimacyRelation?, intimacyRelation2: PersonsIntimacyRelation?) {
        // Once created, the holder object is reused and its fields overwritten, so any code
        // keeping a reference to mIntimacyInfo sees the new relations.
        if (mIntimacyInfo == null) {
            mIntimacyInfo = IntimacyRelationViewData(intimacyRelation1, intimacyRelation2)
        } else {
            mIntimacyInfo?.relation1 = intimacyRelation1
            mIntimacyInfo?.relation2 = intimacyRelation2
        }
    }

    fun setItemOperateListener(listener: OnMicOperateListener?) {
        mListener = listener
    }

    /* 头像和头像框背景共用同一份布局参数 */
    fun setAvatarSize(size: Int, padding: Int? = null, margin: Int? = null) {
        val layoutParams = mPublicLiveMicAvatarView?.layoutParams
        // The avatar is 16dp larger than size on each side; e.g. size 100px at density 2 gives
        // 132px. The expression cover gets size without the extra 16dp.
        layoutParams?.width = 16.dpToPx() + size
        layoutParams?.height = 16.dpToPx() + size
        mPublicLiveMicAvatarView?.layoutParams = layoutParams
        mExpressionCover?.setExpressionAndResultSize(size, size)
        // The same LayoutParams instance is assigned to both views, so a later change to one's
        // params also changes the other's.
        mIvMicAvatarBg?.layoutParams = layoutParams
    }

    fun setWaveRadius(radius: Int) {
        // Delegates the speaking-wave radius to the avatar view.
        mPublicLiveMicAvatarView?.setWaveRadius(radius)
    }

    /* 设置头像框背景图 */
    fun setAvatarBg(resId: Int?) {
        if (resId == null) {
            // A null resource hides the background; any non-null id shows it.
            mIvMicAvatarBg?.visibility = View.GONE
        } else {
            mIvMicAvatarBg?.visibility = View.VISIBLE
            mIvMicAvatarBg?.setImageResource(resId)
        }

    }

    /* 获取头像View */
    fun avatarView(): PublicLiveMicAvatarView? {
        return mPublicLiveMicAvatarView
    }


    /* 设置房主角标文案, KTV 主唱或婚礼角色标识显示时不显示 */
    fun setOwnerFlagText(text: String, checkKtvWedding: Boolean = false) {
        val isKtvSong = ivKtvLeaderSinger?.visibility == View.VISIBLE
        val isWeddingLabel = ivWeddingRoleFlag?.visibility == View.VISIBLE
        val exist = isKtvSong || isWeddingLabel
        ivOwnerFlag?.text = text
        // The text is always written, but the flag is shown only when checkKtvWedding is true and
        // neither the KTV nor the wedding flag is visible; with checkKtvWedding false it is always
        // hidden.
        ivOwnerFlag?.visibility = if (checkKtvWedding && !exist) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
