/*
 * Renders one seat of a live KTV room: it shows either the member sitting there or an empty seat
 * with a position label, and it reports taps to an OnItemOperateListener. The init block inflates
 * the layout and caches its child views. After that, bindData fills the seat, while lock and
 * resetData clear it. The current occupant in mDranoLorMember is read later by the click handler
 * and by notifySoundEffect. The leader badge that bindData sets decides what setOwnerFlagText
 * shows, so that call belongs after bindData.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fennevik.ktv.ApplauseGiftHelper
import com.fennevik.ktv.KtvRoleManager2
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.IntimacyRelationViewData
import com.cydanix.dranolor.dranolor_api.bean.PersonsIntimacyRelation
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.spine.dp as dpToPx
import app.gift.resource.GiftResUtil
import app.dranolor.state.DranoLorState
import app.log6.LogFacade
import app.session.AuthSession
import dranolor.room.SvgaDownloadChecker
import app.common.util.isNullish

class PublicLiveKtvEasyMicItemView : LinearLayout {
    /**
     * Built on the first setIntimacyInfo call and then updated in place on later calls, so the
     * same instance is kept.
     */
    var mIntimacyInfo: IntimacyRelationViewData? = null


    private val TAG = "PublicLiveMicItemView"

    private var mView: View? = null
    private var ivOwnerFlag: TextView? = null
    private var ivNewFlag: ImageView? = null
    private var flBottom: FrameLayout? = null
    private var llNickname: LinearLayout? = null
    private var tvNickname: TextView? = null
    private var tvMicPosition: TextView? = null
    private var mIvMicClose: ImageView? = null


    var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null
    private var mFlMicContainer: FrameLayout? = null
    private var mIvMicAvatarBg: ImageView? = null
    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null
    private var ivKtvLeaderSinger: ImageView? = null
    /**
     * Read once when the view is created and compared against member ids in bindData and
     * notifySoundEffect.
     */
    private var mSelfId: String? = null

    /**
     * Occupant of the seat. lock and resetData set it to null, and bindData with a null member
     * keeps whatever was bound before.
     */
    private var mDranoLorMember: DranoLorMember? = null
    val bindData: DranoLorMember?
        get() = mDranoLorMember
    /**
     * Only bindData writes this. lock and resetData leave the last bound state in place.
     */
    var mMicStateInfo: PublicLiveMicStateInfo? = null


    /**
     * Every shorter constructor hands down to the three-argument one, so the init block runs
     * exactly once whichever is used.
     */
    constructor(context: Context)
            : this(context, null)

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {}

    init {
        // Inflating with this view as the root puts the layout inside it, so the lookups below
        // find the inflated children.
        mView = View.inflate(context, R.layout.public_live_ktv_easy_mic_item_view, this)
        ivOwnerFlag = mView?.findViewById(R.id.iv_owner_flag)
        ivNewFlag = mView?.findViewById(R.id.iv_new_flag)
        flBottom = mView?.findViewById(R.id.fl_bottom)
        llNickname = mView?.findViewById(R.id.ll_nickname)
        tvNickname = mView?.findViewById(R.id.tv_nickname)
        tvMicPosition = mView?.findViewById(R.id.tv_mic_position)
        mIvMicClose = mView?.findViewById(R.id.iv_mic_close)
        mPublicLiveMicAvatarView = mView?.findViewById(R.id.mic_avatar_view)
        mFlMicContainer = mView?.findViewById(R.id.fl_mic_container)
        mIvMicAvatarBg = mView?.findViewById(R.id.iv_mic_avatar_bg)
        mExpressionCover = mView?.findViewById(R.id.expression_cover)
        ivKtvLeaderSinger = mView?.findViewById(R.id.iv_ktv_leader_singer)

        mSelfId = AuthSession.getUserId()
    }

    fun avatarView(): PublicLiveMicAvatarView? {
        return mPublicLiveMicAvatarView
    }

    /**
     * 检测是否开麦，进行声音启动
     * **/
    private fun startSoundWithCheck() {
        // The local copy means the null check and isMicOpen act on the same member. A null member
        // or a closed mic stops the sound.
        val member = mDranoLorMember;
        if (member != null && member.isMicOpen()) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    /**
     * The close icon is refreshed on every call, but everything else only changes when member is
     * non-null. animate is passed through to the avatar view.
     */
    fun bindData(member: DranoLorMember?, showName: Boolean, micStateInfo: PublicLiveMicStateInfo?, animate: Boolean = false) {
        LogFacade.info(TAG, "bindData :: member${member?.nickname}")
        mMicStateInfo = micStateInfo
        // The close icon shows only when mic_switch_nature equals 2, and this is decided even when
        // member is null.
        if (micStateInfo?.mic_switch_nature == 2) {
            mIvMicClose?.makeVisible()
        } else {
            mIvMicClose?.gone()
        }
        // With a null member the avatar, name, flags and click handler from the previous bind stay
        // as they were.
        if (member != null) {
            mDranoLorMember = member
            mPublicLiveMicAvatarView?.setMember(member)
            if (member.id == mSelfId) {

            }
            // With showName the nickname row replaces the seat-position label that lock or
            // resetData may have shown.
            if (showName) {
                flBottom?.visibility = View.VISIBLE
                tvMicPosition?.visibility = View.GONE
                if (llNickname != null) {
                    isNullish(member.nickname)
                    llNickname?.visibility = View.VISIBLE
                }
                tvNickname?.text = member.nickname
            } else {
                flBottom?.visibility = View.GONE
            }
            // Works out whether this member leads now. The leader check further down sets the
            // badge and hides the owner flag if this member leads.
            val leaderViewVisible = ApplauseGiftHelper.isMicOn() && KtvRoleManager2.getSongCreatorId() == member.id


            // The flag shows only for a room owner who is not leading and only when the room mode
            // is neither 100 nor 50. For example, an owner in mode 21 who is not the song creator
            // gets the flag, drawn with the mode-21 background.
            ivOwnerFlag?.visibility = if (!leaderViewVisible && member.isRoomOwner()) {
                if (DranoLorState.getCurrentRoom()?.mode == 100) {
                    View.GONE
                } else {
                    if (DranoLorState.getCurrentRoom()?.mode == 50) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            } else {
                View.GONE
            }
            ivNewFlag?.visibility = if (member.is_meng_new_b()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The background is chosen whether or not the flag is visible, so a later
            // setOwnerFlagText shows it with the right background.
            val roomInfo = DranoLorState.getCurrentRoom()
            if (roomInfo?.mode == 21) {
                ivOwnerFlag?.setBackgroundResource(R.drawable.owner_flag_bg_mode_21)
            } else {
                ivOwnerFlag?.setBackgroundResource(R.drawable.owner_flag_bg_default)
            }
            //展示svga头像
            val svgaFilePath = GiftResUtil.getSvgaFilePath(context, member.brand?.svga_name)
            if (!member.brand?.svga_name.isNullOrEmpty() && svgaFilePath.isNullOrEmpty()) {
                SvgaDownloadChecker.downloadAvatarSvga(member.brand?.svga_name)
            }
            mPublicLiveMicAvatarView?.showAvatarWithPath(member.avatar_url, svgaFilePath, animate)

            // Reads mDranoLorMember when clicked, but micStateInfo is fixed at this bind.
            // NoDoubleClickListener drops rapid repeat taps.
            mPublicLiveMicAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mListener?.onMicItemClick(mDranoLorMember, micStateInfo)
                }
            })

            //是否是领唱
            if (ApplauseGiftHelper.isMicOn() && KtvRoleManager2.getSongCreatorId() == member.id) {
                ivKtvLeaderSinger?.makeVisible()
                ivOwnerFlag?.visibility = View.GONE
            } else {
                ivKtvLeaderSinger?.gone()
            }
        }
    }

    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    /**
     * Empties the seat and shows it as locked. Unlike resetData it leaves the close icon, the
     * expression and the buff untouched.
     */
    fun lock(micIndex: Int, micSerialNumber: Int, micStateInfo: PublicLiveMicStateInfo?, showName: Boolean = false, nickname: String? = null) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(mDranoLorMember)
        mPublicLiveMicAvatarView?.lockAvatar()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        if (showName) {
            flBottom?.visibility = View.VISIBLE
            llNickname?.visibility = View.GONE
            tvMicPosition?.visibility = View.VISIBLE
            // With nickname null and micSerialNumber 3 the label reads "3号麦".
            tvMicPosition?.text = nickname ?: "${micSerialNumber}${"号麦"}"
        } else {
            flBottom?.visibility = View.GONE
        }

        ivKtvLeaderSinger?.gone()
        ivOwnerFlag?.visibility = View.GONE

        // This is a plain listener, so repeated taps are not filtered as they are in bindData. It
        // always passes a null member.
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onMicItemClick(null, micStateInfo)
        }

    }

    fun micCloseView(): ImageView? {
        return mIvMicClose
    }

    /**
     * For the viewer's own seat the sound follows the mic state. For others, a room that is
     * playing music starts the sound whatever the mic state is. A missing current room counts as
     * not playing.
     */
    fun notifySoundEffect() {
        if (mDranoLorMember?.id == mSelfId) {
            startSoundWithCheck()
        } else {
            if (DranoLorState.getCurrentRoom()?.isPlayingMusic() ?: false) {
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
     * Unlike lock, this also refreshes the mic-close icon, resets the expression and hides the
     * buff.
     */
    fun resetData(pos: Int, num: Int, micStateInfo: PublicLiveMicStateInfo?, showName: Boolean = false, nickName: String? = null) {
        mDranoLorMember = null
        mPublicLiveMicAvatarView?.setMember(mDranoLorMember)
        mPublicLiveMicAvatarView?.showDefault()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        if (micStateInfo?.mic_switch_nature == 2) {
            mIvMicClose?.makeVisible()
        } else {
            mIvMicClose?.gone()
        }
        if (showName) {
            flBottom?.visibility = View.VISIBLE
            llNickname?.visibility = View.GONE
            tvMicPosition?.visibility = View.VISIBLE
            tvMicPosition?.text = nickName ?: "${num}${"号麦"}"
        } else {
            flBottom?.visibility = View.GONE
        }
        ivKtvLeaderSinger?.gone()
        ivOwnerFlag?.visibility = View.GONE
        mPublicLiveMicAvatarView?.setOnClickListener {
            mListener?.onMicItemClick(null, micStateInfo)
        }
        // Clears any expression left on the cover from the previous occupant.
        mExpressionCover?.reset()

        hiddenBuff()
    }

    /**
     * 设置头像下方背景，null为不显示
     * */
    fun setAvatarBg(resId: Int?) {
        // Passing null hides the background and leaves the last image resource on it.
        if (resId == null) {
            mIvMicAvatarBg?.visibility = View.GONE
        } else {
            mIvMicAvatarBg?.visibility = View.VISIBLE
            mIvMicAvatarBg?.setImageResource(resId)
        }
    }

    /**
     * 重置头像尺寸
     * **/
    fun setAvatarSize(size: Int, paddingDp: Int? = null, topMarginDp: Int? = null) {
        // The avatar and its background get size plus 16 dp in each dimension, while the
        // expression cover gets size alone. For example, size 100 makes the avatar 100 plus the
        // pixel value of 16 dp.
        val layoutParams = mPublicLiveMicAvatarView?.layoutParams
        layoutParams?.width = size + 16.dpToPx()
        layoutParams?.height = size + 16.dpToPx()
        mPublicLiveMicAvatarView?.layoutParams = layoutParams
        mExpressionCover?.setExpressionAndResultSize(size, size)
        // The background receives the same params object as the avatar, so both share one width
        // and height.
        mIvMicAvatarBg?.layoutParams = layoutParams
    }


    fun setIntimacyInfo(relation1: PersonsIntimacyRelation?, relation2: PersonsIntimacyRelation?) {
        // relation1 and relation2 are stored even when null, replacing any earlier values.
        if (mIntimacyInfo == null) {
            mIntimacyInfo = IntimacyRelationViewData(relation1, relation2)
        } else {
            mIntimacyInfo?.setRelation1(relation1)
            mIntimacyInfo?.setRelation2(relation2)
        }
    }

    fun setItemOperateListener(listener: OnItemOperateListener?) {
        this.mListener = listener
    }

    /**
     * The flag shows only when rightMic is true and the leader badge is not visible. For example,
     * a leader seat with rightMic true still hides the flag. The text is set either way.
     */
    fun setOwnerFlagText(show: String, rightMic: Boolean = false) {
        val ktvLeaderView = ivKtvLeaderSinger
        val leaderViewVisible = (ktvLeaderView?.visibility == View.VISIBLE)
        ivOwnerFlag?.text = show
        ivOwnerFlag?.visibility = if (rightMic && !leaderViewVisible) View.VISIBLE else View.GONE
    }

    fun setWaveRadius(i: Int) {
        mPublicLiveMicAvatarView?.setWaveRadius(i)
    }


    /**
     * 展示buff
     * **/
    fun showBuff(skillBuff: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(skillBuff)
    }

    /**
     * 展示表情
     * */
    fun showRandomExpression(svgaName: String?, resultResId: Int?, gifUrl: String? = null) {
        mExpressionCover?.showRandomExpression(svgaName, resultResId, gifUrl)
    }

    /**
     * Read at tap time, so setting or replacing the listener after binding still takes effect for
     * later taps.
     */
    private var mListener: OnItemOperateListener? = null

    interface OnItemOperateListener {
        /**
         * A null member means an empty or locked seat was tapped. micStateInfo is the value
         * captured when the handler was set.
         */
        fun onMicItemClick(mDranoLorMember: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?)
    }
}
