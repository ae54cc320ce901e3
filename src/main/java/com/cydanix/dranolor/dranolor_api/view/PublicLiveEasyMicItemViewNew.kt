/*
 * A mic-seat item for a public chat room that inflates its layout, caches the child views, and
 * shows one of three states: a seat bound to a member (bindData), a locked seat (lock) or an empty
 * seat (resetData). mDranoLorMember holds the current occupant and is set only by bindData and
 * cleared by lock and resetData. The click handlers read it and mListener when tapped.
 * notifySoundEffect and startSoundWithCheck use that member, mSelfId and the room's music state to
 * start or stop the speaking animation. mSelfId is read once at construction.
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
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 公聊房简单麦位item
 */
class PublicLiveEasyMicItemViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveMicItemView"

    private var mView: View? = null
    private var tvUserLabel: TextView? = null
    private var mIvMicClose: ImageView? = null
    var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null
    private var mListener: ItemOperateListener? = null
    private var mDranoLorMember: DranoLorMember? = null
    private var ivKtvLeaderSinger: ImageView? = null
    /**
     * Only bindData assigns this, so after lock or resetData it still holds the last bound value.
     */
    var mMicStateInfo: PublicLiveMicStateInfo? = null
    /**
     * Compared with the member id in bindData and notifySoundEffect. A later change of the
     * logged-in user is not picked up by an existing item.
     */
    private var mSelfId: String? = null

    init {
        mView = inflate(
            context,
            DranolorApiResourceIds.easyMicItemLayout,
            this
        )
        tvUserLabel = mView?.findViewById(DranoLorApiConstants.userLabelId)
        mIvMicClose = mView?.findViewById(DranoLorApiConstants.micCloseId)
        mPublicLiveMicAvatarView = mView?.findViewById(DranoLorApiConstants.avatarId)
        mExpressionCover = mView?.findViewById(DranoLorApiConstants.expressionCoverId)
        ivKtvLeaderSinger = mView?.findViewById(DranoLorApiConstants.leaderSingerId)
        mSelfId = AuthSession.getUserId()
    }

    /**
     * The owner text is produced only when there is a current room and its owner check passes for
     * member.id. Otherwise the label is an empty string, which goes through the isNullish check.
     */
    private fun setUserLabel(member: DranoLorMember) {
        val room: DranoLorRoom? = DranoLorState.currentRoom
        val label = if (room != null && room.checkIsOwner(member.id)) {
            "房主"
        } else {
            ""
        }
        if (label.isNullish()) {
            tvUserLabel?.visibility = View.GONE
        } else {
            tvUserLabel?.visibility = View.VISIBLE
            tvUserLabel?.text = label
        }
    }

    /**
     * With no bound member the safe call yields null, which is not true, so the animation is
     * stopped.
     */
    private fun startSoundWithCheck() {
        if (mDranoLorMember?.isMicOpen() == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    fun avatarView(): PublicLiveMicAvatarView? = mPublicLiveMicAvatarView

    fun bindData(
        member: DranoLorMember?,
        micStateInfo: PublicLiveMicStateInfo?,
        hasParticiple: Boolean = false
    ) {
        LogFacade.info(TAG, "bindData :: member" + member?.nickname)
        mMicStateInfo = micStateInfo
        // Only mic_switch_nature == 2 shows the close icon. Any other value, or a null
        // micStateInfo, hides it.
        if (micStateInfo?.mic_switch_nature == 2) {
            mIvMicClose?.makeVisible()
        } else {
            mIvMicClose?.gone()
        }
        // With a null member, the previous occupant, label, avatar, badge and click handler stay
        // in place. Only the close icon and mMicStateInfo change.
        member?.let { member1 ->
            mDranoLorMember = member1
            mPublicLiveMicAvatarView?.setMember(member1)
            if (member1.id == mSelfId) {
            }
            // 用户身份标签
            setUserLabel(member1)
            // 麦上用户
            val brand = member1.brand
            // A null brand passes a null svga_name to GiftResUtil.
            val svgaPath = GiftResUtil.getSvgaFilePath(context, brand?.svga_name)
            mPublicLiveMicAvatarView?.showAvatarWithPath(member1.avatar_url, svgaPath, hasParticiple)

            // The click reads mDranoLorMember when tapped, not member1, but micStateInfo is the
            // one captured at this bind. mListener is also read at tap time, so a listener set
            // after binding still gets the click.
            mPublicLiveMicAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mListener?.onItemClick(mDranoLorMember, micStateInfo)
                }
            })

            // The leader-singer badge needs both conditions: ApplauseGiftHelper reports the mic
            // on, and this member is the song creator.
            if (ApplauseGiftHelper.isMicOn() && KtvRoleManager2.getSongCreatorId() == member1.id) {
                ivKtvLeaderSinger?.makeVisible()
            } else {
                ivKtvLeaderSinger?.gone()
            }
        }
    }

    fun getBindData() = mDranoLorMember

    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    /**
     * This clears the occupant and shows the locked avatar. Unlike resetData, it neither resets
     * the expression cover nor hides the buff.
     */
    fun lock(
        index: Int,
        activeValue: Int,
        micStateInfo: PublicLiveMicStateInfo?,
        animate: Boolean = false,
        svgaPath: String? = null
    ) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.lockAvatar()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        ivKtvLeaderSinger?.gone()
        tvUserLabel?.gone()
        // This is a plain listener rather than NoDoubleClickListener, so rapid taps each reach
        // onItemClick, with a null member.
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onItemClick(null, micStateInfo)
        }
    }

    fun micCloseView() = mIvMicClose

    /**
     * On your own seat the mic flag alone decides. On other seats, music playing in the room
     * forces the animation on even when their mic is closed. Otherwise the mic flag decides.
     */
    fun notifySoundEffect() {
        if (mDranoLorMember?.id == mSelfId) {
            startSoundWithCheck()
        } else {
            if (DranoLorState.currentRoom?.isPlayingMusic() == true) {
                mPublicLiveMicAvatarView?.startSpeakSound()
            } else {
                startSoundWithCheck()
            }
        }
    }

    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }

    /**
     * This clears the seat like lock, but calls showDefault instead of lockAvatar. It also resets
     * the expression cover and hides the buff.
     */
    fun resetData(
        index: Int,
        activeValue: Int,
        micStateInfo: PublicLiveMicStateInfo?,
        hasParticiple: Boolean = false,
        svgaPath: String? = null
    ) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.showDefault()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        ivKtvLeaderSinger?.gone()
        tvUserLabel?.gone()
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onItemClick(null, micStateInfo)
        }
        mExpressionCover?.reset()
        hiddenBuff()
    }

    /**
     * Both sides become size plus 16 dp, so size 120 gives 120 + 16.dpToPx(). The expression cover
     * gets the bare size, without the extra 16 dp.
     */
    fun setAvatarSize(size: Int, padding: Int? = null, margin: Int? = null) {
        val layoutParams = mPublicLiveMicAvatarView?.layoutParams
        layoutParams?.width = size + 16.dpToPx()
        layoutParams?.height = size + 16.dpToPx()
        mPublicLiveMicAvatarView?.layoutParams = layoutParams
        mExpressionCover?.setExpressionAndResultSize(size, size)
    }

    /**
     * Passing null makes every later tap do nothing, because the handlers call
     * mListener?.onItemClick.
     */
    fun setItemOperateListener(listener: ItemOperateListener?) {
        mListener = listener
    }

    fun setWaveRadius(radius: Int) {
        mPublicLiveMicAvatarView?.setWaveRadius(radius)
    }

    fun showBuff(value: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(value)
    }

    fun showRandomExpression(
        svgaName: String?,
        resultResId: Int?,
        gifUrl: String? = null
    ) {
        mExpressionCover?.showRandomExpression(svgaName, resultResId, gifUrl)
    }

    /**
     * member is null for taps on locked or empty seats. micStateInfo is whatever was passed to the
     * bind, lock or reset call that set the handler.
     */
    interface ItemOperateListener {
        fun onItemClick(member: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?)
    }
}
