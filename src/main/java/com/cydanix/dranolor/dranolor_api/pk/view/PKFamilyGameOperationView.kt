/*
 * Shows the family PK score bar and a microphone toggle, both read from the current room in
 * DranoLorState. bindData refreshes the mic icon and the scores, then shows the view.
 * refreshPkProgressValue turns the two rooms' scores into a share of the bar and clamps it to a
 * middle band. After layout it moves the second icon to that point. The mic click checks the
 * user's role before asking the room service to flip the audio status.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dranolor.state.DranoLorState
import app.common3.ToastUtils
import app.room.api.Services
import app.session.AuthSession
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLivePkFamilyGameOperationViewBinding
import com.cydanix.member.common.utils.NoDoubleClickListener

class PKFamilyGameOperationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The share is kept between 0.34 and 0.66, so the bar and icon never reach either end, even
     * when one side has all the points.
     */
    private val MAX_PROGRESS = 0.66f//当前进度最大值

    private val MIN_PROGRESS = 0.34f//当前进度最小值

    /**
     * Share of the bar for the local room. It starts at an even split and changes only through
     * setMCurrentProgress.
     */
    private var mCurrentProgress = 0.5f

    private var mBinding: PublicLivePkFamilyGameOperationViewBinding? = null

    init {
        mBinding = PublicLivePkFamilyGameOperationViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        mBinding?.progressView?.bindData(
            ResourceIds.pk_progress_first_bg,
            ResourceIds.pk_progress_second_bg,
            ResourceIds.pk_progress_bubble
        )
    }

    private fun setMCurrentProgress(currentProgress: Float) {
        this.mCurrentProgress = when {
            currentProgress > MAX_PROGRESS -> MAX_PROGRESS
            currentProgress < MIN_PROGRESS -> MIN_PROGRESS
            else -> currentProgress
        }
    }

    /**
     * 更新进度条的锚定点
     * @param progress 当前进度
     */
    private fun updateProgressAnchorView(progress: Float) {
        // Centres the icon on the progress point. A width of 1000, progress 0.66 and a 40-pixel
        // icon give x = 660 - 20 = 640.
        val secondIconX = this.width * progress - (mBinding?.secondIcon?.width ?: 0) / 2
        mBinding?.secondIcon?.x = secondIconX
    }

    /**
     * 绑定数据
     */
    fun bindData() {
        // 刷新麦克风开启/关闭状态
        refreshMicOpenState()

        // 刷新PK 双方总得分
        refreshPkProgressValue()

        // 显示游戏操作界面
        visibility = VISIBLE
    }

    /**
     * 刷新麦克风开启/关闭状态
     */
    fun refreshMicOpenState() {
        // 刷新麦克风开启/关闭状态
        val currentRoom = DranoLorState.currentRoom
        val isMicOpen = currentRoom?.let {
            // Only audio_status 1 counts as open. A missing room or any other status shows the
            // closed icon.
            currentRoom.audio_status == 1
        } ?: false
        mBinding?.firstIcon?.setImageResource(if (isMicOpen) ResourceIds.ic_mic_open else ResourceIds.ic_mic_close)
        // setOnClickListener replaces the earlier listener, so repeated refreshes do not stack
        // handlers.
        mBinding?.firstIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // 判断自己的身份是否为家族长或副家族长，只有家族长或副家族长可以操作麦克风
                val currentRoom = DranoLorState.currentRoom
                val currentMember = currentRoom?.getMemberById(AuthSession.userId)
                // A missing room, a user absent from the member list, or a member who is neither
                // owner nor manager gets the toast, and no request is sent.
                if (currentRoom == null || currentMember == null || !currentMember.isRoomOwnerOrManager) {
                    ToastUtils.showText("只有家族长或副家族长可操作")
                    return
                }

                var isMicOpen = DranoLorState.currentRoom?.audio_status == 1
                // Requests the opposite state: open (1) becomes 2, and anything else becomes 1.
                val status = if (isMicOpen) 2 else 1
                // The callback only shows a toast. The icon follows audio_status the next time
                // refreshMicOpenState runs.
                Services.api.updateRoomInvite(DranoLorState.currentRoom?.id.orEmpty(), status) { success, _ ->
                    if (success) {
                        ToastUtils.showText("操作成功")
                    }
                }
            }
        })
    }

    /**
     * 刷新PK 双方总得分
     */
    fun refreshPkProgressValue() {
        // 刷新 PK 双方总得分
        val firstScore = DranoLorState.currentRoom?.ext?.pk_progress_info?.scores ?: 0L
        // The opponent's score comes from the linked pk_room. A missing room or score counts as 0.
        val secondScore = DranoLorState.currentRoom?.pk_room?.ext?.pk_progress_info?.scores ?: 0L
        mBinding?.firstLabel?.text = "${DranoLorState.currentRoom?.title_theme}:$firstScore"
        mBinding?.secondLabel?.text = "${DranoLorState.currentRoom?.pk_room?.title_theme}:$secondScore"

        val totalScore = firstScore + secondScore
        // With no points on either side the bar sits in the middle, which also avoids dividing by
        // zero.
        if (totalScore == 0L) {
            setMCurrentProgress(0.5f)
        } else {
            // For example, 300 against 100 gives 0.75, which the clamp turns into 0.66.
            val progress = firstScore.toFloat() / totalScore.toFloat()
            setMCurrentProgress(progress)
        }
        mBinding?.progressView?.updateProgress(mCurrentProgress)

        // 在布局完成后更新进度条锚定点
        post {
            // Runs after layout, because before the first layout the view and icon widths are
            // still zero.
            updateProgressAnchorView(mCurrentProgress)
        }
    }

    /**
     * 释放操作按钮相关资源
     */
    fun release() {
        // Only hides the view. Listeners and bar state stay, so bindData can show it again.
        visibility = GONE
    }
}
