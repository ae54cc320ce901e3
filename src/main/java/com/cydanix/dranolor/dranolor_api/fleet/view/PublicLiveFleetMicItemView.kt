/*
 * Renders one mic seat in a fleet row, made of an avatar view, nickname, role label, mic-closed
 * icon, avatar background and expression overlay. The owner calls bindData for an occupied seat,
 * or lock or resetData for an empty one. Each of these replaces the avatar click handler, so the
 * listener set through setItemOperateListener receives the member and mic state of the latest
 * call. mDranoLorMember is the state shared between binding and clicks. Most other methods forward
 * to the avatar view or the expression overlay, and setAvatarSize resizes these together.
 */
package com.cydanix.dranolor.dranolor_api.fleet.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.gift.resource.GiftResUtil
import app.session.AuthSession
import app.display.dpToPx
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.core.common.data.skill.SkillBuffBean
import com.cydanix.feature.common.bean.bean.dranolor.PublicLiveMicStateInfo
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicSvgaExpressionView
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.listeners.NoDoubleClickListener
import dranolor.room.SvgaDownloadChecker

class PublicLiveFleetMicItemView : LinearLayout {

    private var itemOperateListener: ItemOperateListener? = null

    private var mDranoLorMember: DranoLorMember? = null // 当前麦位绑定用户信息

    private var tvNickname: TextView? = null //昵称

    private var tvRole: TextView? = null //角色 / 职责

    private var mIvMicClose: ImageView? = null // 麦位 禁麦
    var mPublicLiveMicAvatarView: PublicLiveMicAvatarView? = null // 头像 + 说话声音同心圆

    private var mIvMicAvatarBg: ImageView? = null // 头像背景

    private var mExpressionCover: PublicLiveMicSvgaExpressionView? = null // 表情 cover

    private var mView: View? = null

    private var mSelfId: String? = null

    //麦位控制信息
    var mMicStateInfo: PublicLiveMicStateInfo? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Because this view is passed as the root, the layout is attached as its children and
        // inflate returns that root, so mView refers to this same view.
        mView = View.inflate(context, DranolorApiResourceIds.fleetMicItemLayout, this)


        tvNickname = mView?.findViewById(DranoLorApiConstants.nicknameId)
        tvRole = mView?.findViewById(DranoLorApiConstants.roleId)
        mIvMicClose = mView?.findViewById(DranoLorApiConstants.micCloseId)
        mPublicLiveMicAvatarView = mView?.findViewById(DranoLorApiConstants.avatarViewId)
        mIvMicAvatarBg = mView?.findViewById(DranoLorApiConstants.avatarBgId)
        mExpressionCover = mView?.findViewById(DranoLorApiConstants.expressionCoverId)
        // The signed-in user id is read only once, when the view is constructed.
        mSelfId = AuthSession.getUserId()

    }


    fun getBindData(): DranoLorMember? {
        return mDranoLorMember
    }

    fun avatarView(): PublicLiveMicAvatarView? {
        return mPublicLiveMicAvatarView
    }

    fun micCloseView(): ImageView? {
        return mIvMicClose
    }

    /**
     * Starts the speaking wave only when a bound member reports isMicOpen as true; with no member,
     * or a closed mic, it stops the wave.
     */
    private fun startSoundWithCheck() {

        if ((mDranoLorMember?.isMicOpen == true)) {
            mPublicLiveMicAvatarView?.startSpeakSound()
        } else {
            mPublicLiveMicAvatarView?.stopSpeakSound()
        }
    }

    /**
     * member : 绑定用户数据
     * micStateInfo : 麦位状态
     * resetAnim : 重置播放
     */
    fun bindData(
        member: DranoLorMember?,
        isSelf: Boolean,
        micStateInfo: PublicLiveMicStateInfo?,
        resetAnim: Boolean = false
    ) {
        mMicStateInfo = micStateInfo

        // The mic-closed icon is updated before the null check, so it follows micStateInfo even
        // when no member is given.
        if (micStateInfo?.mic_switch_nature == 2) {
            mIvMicClose?.makeVisible()
        } else {
            mIvMicClose?.gone()
        }

        // With a null member, the earlier member, nickname, avatar and click handler all stay as
        // they were.
        if (member == null) {
            return
        }

        mDranoLorMember = member
        mPublicLiveMicAvatarView?.setMember(member)

        tvNickname?.text = member.nickname

        // Only seat number 1 shows the role label, with fixed text; every other seat hides it.
        if (micStateInfo?.mic_num == 1) {
            tvRole?.visibility = View.VISIBLE
            tvRole?.text = "队长"
        } else {
            tvRole?.visibility = View.GONE
        }

        // When the brand has an svga_name but no local file is found, a download is requested, and
        // this bind still passes the missing path to the avatar.
        val avatarPath = GiftResUtil.getSvgaFilePath(context, member?.brand?.svga_name)

        if (!member?.brand?.svga_name.isNullOrEmpty() && avatarPath.isNullOrEmpty()) {
            SvgaDownloadChecker.downloadAvatarSvga(member?.brand?.svga_name)
        }

        mPublicLiveMicAvatarView?.showAvatarWithPath(member.avatar_url, avatarPath, resetAnim)

        // The click reads mDranoLorMember when it happens, but micStateInfo is the value
        // captured at this bind.
        mPublicLiveMicAvatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The member is read when the click happens, so after a later lock or resetData
                // clears it, this handler reports a null member.
                itemOperateListener?.onItemClick(mDranoLorMember, micStateInfo)
            }
        })

    }

    fun hiddenBuff() {
        mPublicLiveMicAvatarView?.hiddenBuff()
    }

    fun lock(micNo: Int, position: Int, micStateInfo: PublicLiveMicStateInfo?, resetAnim: Boolean = false, skillBuffName: String? = null) {
        // Clears the member, shows the locked avatar and stops the wave; unlike resetData, it
        // leaves the expression overlay and buff as they are.
        mDranoLorMember = null

        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.lockAvatar()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        // Empty seats are labelled with the given micNo.
        tvNickname?.text = "麦位$micNo"
        tvRole?.visibility = View.GONE
        // Unlike the handler set in bindData, this is a plain click listener with no double-click
        // guard, and it records the click with the analytics helper.
        mPublicLiveMicAvatarView?.setOnClickListener {
            itemOperateListener?.onItemClick(null, micStateInfo)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

    fun notifySoundEffect() {
        mPublicLiveMicAvatarView?.startSpeakSound()
    }

    /**
     * gtv控件资源释放
     */
    fun releaseGtv() {
        mPublicLiveMicAvatarView?.releaseGtv()
    }


    /**
     * Returns the seat to its default empty look, labelled with id, and also resets the expression
     * overlay and hides the buff.
     */
    fun resetData(id: Int, position: Int, micStateInfo: PublicLiveMicStateInfo?, resetAnim: Boolean = false, skillBuffName: String? = null) {
        mDranoLorMember = null

        mPublicLiveMicAvatarView?.setMember(null)
        mPublicLiveMicAvatarView?.showDefault()
        mPublicLiveMicAvatarView?.stopSpeakSound()
        tvNickname?.text = "麦位$id"
        tvRole?.visibility = View.GONE
        mPublicLiveMicAvatarView?.setOnClickListener {
            itemOperateListener?.onItemClick(null, micStateInfo)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mExpressionCover?.reset() //表情显示重置

        hiddenBuff()
    }

    /**
     * 设置头像背景, 为 null 时隐藏
     */
    fun setAvatarBg(bgRes: Int?) {
        if (bgRes == null) {
            mIvMicAvatarBg?.visibility = View.GONE
        } else {
            mIvMicAvatarBg?.visibility = View.VISIBLE
            mIvMicAvatarBg?.setImageResource(bgRes)
        }
    }

    // 改变头像size
    fun setAvatarSize(
        avatarSize: Int, subAvatarPadding: Int? = null,
        addHeight: Int? = null
    ) {

        val layoutParams = mPublicLiveMicAvatarView?.layoutParams

        // The avatar box is the avatar size plus 10 dp on each axis; at density 3, an avatarSize
        // of 150 gives 150 + 30 = 180 px.
        layoutParams?.width = dpToPx(10) + avatarSize
        layoutParams?.height = dpToPx(10) + avatarSize


        mPublicLiveMicAvatarView?.layoutParams = layoutParams
        mExpressionCover?.setExpressionAndResultSize(avatarSize, avatarSize)
        // The background receives the same params object as the avatar, so both share one width
        // and height.
        mIvMicAvatarBg?.layoutParams = layoutParams

        val layoutParams2 = tvNickname?.layoutParams
        // The nickname width is changed in place on its existing params object, matching the width
        // of the avatar box.
        layoutParams2?.width = avatarSize + dpToPx(10)
    }

    /**
     * Null is accepted; clicks then do nothing beyond the analytics call in the empty-seat
     * handlers.
     */
    fun setItemOperateListener(itemOperateListener: ItemOperateListener?) {
        this.itemOperateListener = itemOperateListener
    }

    // 设置 wave 半径
    fun setWaveRadius(length: Int) {
        mPublicLiveMicAvatarView?.setWaveRadius(length)
    }

    //显示技能buff
    fun showBuff(buffInfo: SkillBuffBean?) {
        mPublicLiveMicAvatarView?.showBuff(buffInfo)
    }

    fun showRandomExpression(svgaName: String?, postionResultId: Int?, gifUrl: String? = null) {
        mExpressionCover?.showRandomExpression(svgaName, postionResultId, gifUrl)
    }

    /**
     * Receives the seat's member, or null for an empty seat, together with the mic state captured
     * at the last bind, lock or reset.
     */
    interface ItemOperateListener {
        fun onItemClick(member: DranoLorMember?, micStateInfo: PublicLiveMicStateInfo?)
    }
}
