/*
 * A LinearLayout that shows one microphone seat. It inflates its layout once and caches the child
 * views in init. bindData fills the seat from a member and mic state, while lock and resetData
 * clear it to a locked or empty look. Those three paths share mDranoLorMember and mMicStateInfo,
 * which are later read by the click callback, notifySoundEffect, getBindData and the cover
 * methods. The mic_num ranges 3..6 and 7..10 choose the nickname background and which side cover
 * shows, and mic_num 2 picks the double income icon.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicSvgaExpressionView
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateLinearLayout
import app.display.dpToPx
import app.gift.resource.GiftResUtil
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import dranolor.room.SvgaDownloadChecker
import app.common.util.isNullish

/**
 * Each child view is looked up once in init and stays null if the layout lacks that id. Every
 * later use goes through ?., so a missing view is skipped without error.
 */
class PublicLivePretendCpMicItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var mView: View? = null
    private var tvNickname: TextView? = null
    private var mIvMicClose: ImageView? = null
    var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null
    private var mIvMicAvatarBg: ImageView? = null
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null
    private var mLlIncome: StateLinearLayout? = null
    private var mTvIncome: TextView? = null
    private var mIvIncomeIcon: ImageView? = null
    /**
     * Set by bindData only when the member is non-null, and cleared to null by lock and resetData.
     */
    private var mDranoLorMember: DranoLorMember? = null
    private var mListener: ItemOperateListener? = null
    private var mIvCoverLeft: ImageView? = null
    private var mIvCoverRight: ImageView? = null
    /**
     * Read once at construction. notifySoundEffect compares the seated member's id with it to
     * detect the local user's own seat.
     */
    private var mSelfId: String? = null
    /**
     * Assigned only in bindData, even when the member is null, so after lock or resetData it still
     * holds the last bound info that the cover methods test.
     */
    var mMicStateInfo: PublicLiveMicStateInfo? = null

    init {
        // Passing this as root attaches the inflated children directly under this LinearLayout,
        // and the call returns that root, so mView refers to this view.
        mView = View.inflate(context, DranolorApiResourceIds.layoutPretendCpMicItem, this)
        tvNickname = mView?.findViewById(DranoLorApiConstants.idNickname)
        mIvMicClose = mView?.findViewById(DranoLorApiConstants.idMicClose)
        mPublicLiveMicAvatarView =
            mView?.findViewById(DranoLorApiConstants.idMicAvatar)

        mIvMicAvatarBg = mView?.findViewById(DranoLorApiConstants.idMicAvatarBg)
        mExpressionCover =
            mView?.findViewById(DranoLorApiConstants.idExpressionCover)
        mLlIncome = mView?.findViewById(DranoLorApiConstants.idIncomeLayout)
        mTvIncome = mView?.findViewById(DranoLorApiConstants.idIncomeText)
        mIvIncomeIcon = mView?.findViewById(DranoLorApiConstants.idIncomeIcon)
        mIvCoverLeft = mView?.findViewById(DranoLorApiConstants.idCoverLeft)
        mIvCoverRight = mView?.findViewById(DranoLorApiConstants.idCoverRight)

        mSelfId = AuthSession.userId
    }

    /**
     * Null state or a mic_num outside both ranges (e.g. 1, 2 or 11) falls through to the low
     * background; mic_num 5 gives mid and 8 gives high.
     */
    private fun getNicknameBgRes(state: PublicLiveMicStateInfo?): Int {
        val isMid = state?.mic_num in 3..6
        if (isMid) {
            return ResourceIds.nicknameBgMid
        }

        val isHigh = state?.mic_num in 7..10
        if (isHigh) {
            return ResourceIds.nicknameBgHigh
        }
        return ResourceIds.nicknameBgLow
    }

    /**
     * A single callback for avatar taps; member is null when the tap comes from a locked or reset
     * seat.
     */
    interface ItemOperateListener {
        fun onItemClick(member: DranoLorMember?, state: PublicLiveMicStateInfo?)
    }

    fun avatarView() = mPublicLiveMicAvatarView

    /**
     * The mic-close icon and mMicStateInfo are updated before the null-member check, so even a
     * null member refreshes them.
     */
    fun bindData(
        member: DranoLorMember?,
        waveEnable: Boolean,
        info: PublicLiveMicStateInfo?,
        otherInfo: Boolean = false
    ) {
        mMicStateInfo = info
        if (info?.mic_switch_nature == 2) {
            mIvMicClose?.makeVisible()
        } else {
            mIvMicClose?.gone()
        }

        // Returning here leaves the nickname, avatar, click listener and income panel exactly as
        // the previous bind, lock or reset left them.
        if (member == null) {
            return
        }
        mDranoLorMember = member
        mPublicLiveMicAvatarView?.setMember(member)
        tvNickname?.visibility = VISIBLE
        tvNickname?.text = member.nickname
        tvNickname?.setBackgroundResource(getNicknameBgRes(info))
        // When the brand has an animation name but no local path resolves, a download is started
        // and the avatar is still drawn now with the null-or-empty path. A later bindData resolves
        // the path again.
        val svgaPath =
            GiftResUtil.getSvgaFilePath(context, member.brand?.svga_name)
        if (!member.brand?.svga_name.isNullOrEmpty() && svgaPath.isNullOrEmpty()) {
            SvgaDownloadChecker.downloadAvatarSvga(member.brand?.svga_name)
        }
        mPublicLiveMicAvatarView?.showAvatarWithPath(
            member.avatar_url, svgaPath, otherInfo
        )
        // The click reads mDranoLorMember when tapped but passes the info captured at bind time,
        // so it reports the state from the latest bindData call.
        mPublicLiveMicAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // mListener is read at tap time, so setItemOperateListener may be called before or
                // after binding.
                mListener?.onItemClick(mDranoLorMember, info)
            }
        })
        // The income text falls back to 0 when info or income_value is null. mic_num 2 selects the
        // double icon and any other value the single one.
        if (!waveEnable) {
            mLlIncome?.visibility = GONE
        } else {
            mLlIncome?.visibility = VISIBLE
            mTvIncome?.text = "${info?.income_value ?: 0}"
            if (info?.mic_num == 2) {
                mIvIncomeIcon?.setImageResource(ResourceIds.incomeIconDouble)
            } else {
                mIvIncomeIcon?.setImageResource(ResourceIds.incomeIconSingle)
            }
        }
    }

    /**
     * Null before any bind with a non-null member, and after lock or resetData.
     */
    fun getBindData(): DranoLorMember? {
        return mDranoLorMember
    }

    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    fun hideSelectCover() {
        mIvCoverLeft?.visibility = GONE
        mIvCoverRight?.visibility = GONE
    }

    /**
     * Shows the seat as locked; position, index and velocity are not read. In room mode 50 the
     * income panel is shown whatever waveEnable is, and the icon image keeps its previous
     * resource.
     */
    fun lock(
        position: Int, index: Int, state: PublicLiveMicStateInfo?, waveEnable: Boolean = false, velocity: String? = null
    ) {
        // Clearing the member first makes getBindData and notifySoundEffect treat the seat as
        // empty from here on.
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.lockAvatar()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        tvNickname?.visibility = GONE
        mIvCoverLeft?.visibility = GONE
        mIvCoverRight?.visibility = GONE
        if (DranoLorState.getCurrentRoom()
                ?.mode == 50
        ) {
            mLlIncome?.visibility = VISIBLE
            mTvIncome?.text = "${state?.income_value ?: 0}"
        } else {
            if (!waveEnable) {
                mLlIncome?.visibility = GONE
            } else {
                mLlIncome?.visibility = VISIBLE
                mTvIncome?.text = "${state?.income_value ?: 0}"
                if (state?.mic_num == 2) {
                    mIvIncomeIcon?.setImageResource(ResourceIds.incomeIconDouble)
                } else {
                    mIvIncomeIcon?.setImageResource(ResourceIds.incomeIconSingle)
                }
            }
        }
        // Replaces the listener set by bindData. This one is not a NoDoubleClickListener and
        // always reports a null member with the state passed to lock.
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onItemClick(null, state)
        }
    }

    fun micCloseView() = mIvMicClose

    /**
     * 注意：mPublicLiveMicAvatarView.startSpeakSound 调用嵌套，在startSoundWithCheck方法内部调用
     * 在需要播放音效的时候，调用这个方法，不要调mPublicLiveMicAvatarView.startSpeakSound
     */

    fun notifySoundEffect() {
        // If the seat is empty and mSelfId is also null, the ids compare equal.
        // startSoundWithCheck then finds no open mic and stops the animation.
        if (mDranoLorMember?.id == mSelfId) {

            // 自己在麦上：按麦克风状态播放或停止
            startSoundWithCheck()
            return
        }
        val room = DranoLorState.getCurrentRoom()
        // Another user's seat animates whenever the room is playing music, ignoring that user's
        // mic flag; otherwise the mic flag decides.
        if (room?.isPlayingMusic == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()

        } else {
            startSoundWithCheck()
        }
    }

    /**
     * 麦克风开启时播放说话动画，否则停止
     */
    private fun startSoundWithCheck() {
        // A missing member or an isMicOpen that is null or false stops the animation.
        if (mDranoLorMember?.isMicOpen == true) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }

    /**
     * Same clearing as lock, but it shows the default avatar instead of the locked one. It also
     * resets the expression cover and hides the buff.
     */
    fun resetData(
        position: Int, index: Int, info: PublicLiveMicStateInfo?, waveEnable: Boolean = false, velocity: String? = null
    ) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.showDefault()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        tvNickname?.visibility = GONE
        mIvCoverLeft?.visibility = GONE
        mIvCoverRight?.visibility = GONE
        if (DranoLorState.getCurrentRoom()
                ?.mode == 50
        ) {
            mLlIncome?.visibility = VISIBLE
            mTvIncome?.text = "${info?.income_value ?: 0}"
        } else {
            if (!waveEnable) {
                mLlIncome?.visibility = GONE
            } else {
                mLlIncome?.visibility = VISIBLE
                mTvIncome?.text = "${info?.income_value ?: 0}"
                if (info?.mic_num == 2) {
                    mIvIncomeIcon?.setImageResource(ResourceIds.incomeIconDouble)
                } else {
                    mIvIncomeIcon?.setImageResource(ResourceIds.incomeIconSingle)
                }
            }
        }
        // Like lock, this click reports a null member with the info passed here, not
        // mMicStateInfo.
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onItemClick(null, info)
        }
        mExpressionCover?.reset()
        hiddenBuff()
    }

    /**
     * A null resource hides the background view; any other value shows it with that image.
     */
    fun setAvatarBg(res: Int?) {
        if (res == null) {
            mIvMicAvatarBg?.visibility = GONE
        } else {
            mIvMicAvatarBg?.visibility = VISIBLE
            mIvMicAvatarBg?.setImageResource(res)
        }
    }

    /**
     * Width and height both become size plus dpToPx(10); if that returns 30, a size of 100 gives
     * 130 on each side.
     */
    fun setAvatarSize(size: Int, padding: Int? = null, margin: Int? = null) {
        // The avatar's own LayoutParams object is changed in place and then assigned to the
        // background view too, so both views hold the same instance.
        val avatarLayoutParams: ViewGroup.LayoutParams? = mPublicLiveMicAvatarView?.layoutParams?.apply {
            width = dpToPx(10) + size
        }?.apply {
            height = dpToPx(10) + size
        }
        mPublicLiveMicAvatarView?.layoutParams = avatarLayoutParams
        // The expression cover gets size alone, without the extra dpToPx(10) added to the avatar.
        mExpressionCover?.setExpressionAndResultSize(size, size)
        mIvMicAvatarBg?.layoutParams = avatarLayoutParams
    }

    fun setItemOperateListener(listener: ItemOperateListener?) {
        this.mListener = listener
    }

    fun setWaveRadius(radius: Int) {
        mPublicLiveMicAvatarView?.setWaveRadius(radius)
    }

    fun showBuff(buffBean: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(buffBean)
    }

    fun showRandomExpression(svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mExpressionCover?.showRandomExpression(svgaName, resultResId, gifUrl)
    }

    fun showSelectCover(index: Int) {
        // Acts only when index equals the bound mic_num and the bound uid passes isNullish as
        // false. Otherwise it returns and leaves both covers as they were.
        if (mMicStateInfo?.mic_num != index || mMicStateInfo?.uid.isNullish()) {
            return
        }
        // For index 4 with mic_num 4, the right cover shows its default image; for 8, the left one
        // does; for 2, both are hidden.
        when (index) {
            in 3..6 -> {
                mIvCoverLeft?.visibility = GONE
                mIvCoverRight?.visibility = VISIBLE
                mIvCoverRight?.setImageResource(ResourceIds.coverRightDefault)
            }

            in 7..10 -> {
                mIvCoverLeft?.visibility = VISIBLE
                mIvCoverRight?.visibility = GONE
                mIvCoverLeft?.setImageResource(ResourceIds.coverLeftDefault)
            }

            else -> {
                mIvCoverLeft?.visibility = GONE
                mIvCoverRight?.visibility = GONE
            }
        }
    }

    /**
     * Mirrors showSelectCover with the selected images, except that a mismatched index or nullish
     * uid hides both covers instead of leaving them.
     */
    fun showSelectedCover(index: Int) {
        if (mMicStateInfo?.mic_num != index || mMicStateInfo?.uid.isNullish()) {
            mIvCoverLeft?.visibility = GONE
            mIvCoverRight?.visibility = GONE
            return
        }
        // Index 3..6 shows only the right selected cover and 7..10 only the left, so at most one
        // side is visible after this call.
        when (index) {
            in 3..6 -> {
                mIvCoverLeft?.visibility = GONE
                mIvCoverRight?.visibility = VISIBLE
                mIvCoverRight?.setImageResource(ResourceIds.coverRightSelected)
            }

            in 7..10 -> {
                mIvCoverLeft?.visibility = VISIBLE
                mIvCoverRight?.visibility = GONE
                mIvCoverLeft?.setImageResource(ResourceIds.coverLeftSelected)
            }

            else -> {
                mIvCoverLeft?.visibility = GONE
                mIvCoverRight?.visibility = GONE
            }
        }
    }
}
